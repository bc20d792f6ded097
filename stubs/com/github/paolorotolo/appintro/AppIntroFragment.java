/* Stand-in for AppIntro's slide fragment (the library is not served for AndroidX): title, image and description on the slide's background colour. */
package com.github.paolorotolo.appintro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Builds the slide in code instead of the library's layout: the title, image and description are
 * centred on the background colour, and the padding and text sizes are fixed raw numbers set here.
 */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, String titleTypeface, CharSequence description,
                                               String descTypeface, int imageDrawable, int bgColor, int titleColor, int descColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putString("title_typeface", titleTypeface);
        args.putCharSequence("desc", description);
        args.putString("desc_typeface", descTypeface);
        args.putInt("drawable", imageDrawable);
        args.putInt("bg_color", bgColor);
        args.putInt("title_color", titleColor);
        args.putInt("desc_color", descColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(32, 32, 32, 32);
        root.setBackgroundColor(args.getInt("bg_color"));

        root.addView(text(args.getCharSequence("title"), args.getString("title_typeface"), args.getInt("title_color"), 28));
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("drawable"));
        image.setPadding(0, 32, 0, 32);
        root.addView(image);
        root.addView(text(args.getCharSequence("desc"), args.getString("desc_typeface"), args.getInt("desc_color"), 16));
        return root;
    }

    private TextView text(CharSequence text, String typeface, int color, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        if (typeface != null) view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), typeface));
        return view;
    }
}
