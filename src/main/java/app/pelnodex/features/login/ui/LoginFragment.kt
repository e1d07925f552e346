/*
 * Hosts the login form. The data-bound layout gets the view model from Koin, and the fragment
 * handles only what binding does not: toggling password visibility and reacting to the loading and
 * error LiveData. Observers use the view's lifecycle, so they are dropped with the view and added
 * again for a new one.
 */
package app.pelnodex.features.login.ui

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding2.InputFormBinding
import app.pelnodex.R
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The login form (NewsScreen): login and password are bound both ways to LoginViewModel, the
 * action button runs its login (hidden while loading, when the progress shows), and a failed
 * login's message is shown under the password and as a toast.
 */
class LoginFragment : Fragment() {

    companion object {
        /** NewsScreen builds the screen through LoginFragment.factory.create(). */
        @JvmField
        val factory = Factory()
    }

    class Factory {
        fun create(): LoginFragment = LoginFragment()
    }

    private val vm: LoginViewModel by viewModel()
    /**
     * Set in onCreateView and read by the toggle listener, which exists only after the view does.
     */
    private lateinit var binding: InputFormBinding
    /**
     * Not saved, so a new fragment instance starts at false.
     */
    private var passwordShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(vm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val passwordLayout = view.findViewById<TextInputLayout>(R.id.passwordInputLayout)
        view.findViewById<View>(R.id.toggleVisibilityButton).setOnClickListener {
            passwordShown = !passwordShown
            binding.secondInput.transformationMethod =
                if (passwordShown) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Swapping the transformation method can reset the cursor, so it is put back at the
            // end; null text gives 0.
            binding.secondInput.setSelection(binding.secondInput.text?.length ?: 0)
        }
        // Only an explicit true clears the error; false and null leave it in place.
        vm.getLoading().observe(viewLifecycleOwner, Observer {
            // A new attempt clears the previous error.
            if (it == true) passwordLayout.error = null
        })
        vm.getErrorMessage().observe(viewLifecycleOwner, Observer { message ->
            passwordLayout.error = message
            if (!message.isNullOrEmpty()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        })
    }
}
