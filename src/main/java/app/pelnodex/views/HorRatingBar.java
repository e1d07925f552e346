package app.pelnodex.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A small five-star rating shown in a row under a poster; it only displays, the user can't change it.
 */
public class HorRatingBar extends AppCompatRatingBar {

    public HorRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.1f);
        setIsIndicator(true);
    }
}
