/*
 * Click listener type that restates View.OnClickListener's single onClick method.
 */
package joj.margarita.filipinu.interfaces;

import android.view.View;

public interface FavOnClick extends View.OnClickListener {

    @Override
    void onClick(View v);
}
