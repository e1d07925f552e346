/*
 * Forwards a change of the HD switch to an HD-change callback with the new checked state, then
 * dismisses the settings popup that holds the switch.
 */
package app.pelnodex.features.feed.ui.player

import android.widget.CompoundButton

import app.pelnodex.features.feed.ui.player.PelnoDexPlayer.SettingsPopup

class HdCheckListener(
    private val popup: SettingsPopup,
    private val listener: SettingsPopup.OnHdChangedListener
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        listener.onHdChanged(isChecked)
        popup.dismiss()
    }
}
