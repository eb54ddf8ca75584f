/*
 * Shows one player's profile as three tabs (bets, stats, stream fragments) switched by radio
 * buttons. onCreate closes the screen when there is no "pid" extra. Otherwise it builds tab
 * descriptors that share a bundle carrying pid, or restores them and the selected tab from saved
 * state, then reattaches existing fragments by tag. onClick hides the current fragment and shows
 * the tapped tab's fragment; on the first visit it creates the fragment through its no-argument
 * constructor and adds it under the tab's tag. onSaveInstanceState keeps the tabs and the
 * selection, so a recreated activity reuses its fragments.
 */
package com.sylario;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylario.fragments.StatsFragment;
import com.sylario.fragments.PlayerStreamFragment;
import com.sylario.fragments.UserBetsFragment;
import com.brirenex.cavagrande.objects.TabElement;
import com.brirenex.cavagrande.util.DeviceUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class ProfileActivity extends NavigationActivity implements View.OnClickListener {

    private TabElement selected;
    private RadioGroup radioGroup;
    private TabElement[] tabs;

    public RadioButton getRadioButton(int i) {
        // Only indexes 0 to 2 map to layout buttons; a fourth tab would throw
        // ArrayIndexOutOfBoundsException.
        int[] ids = new int[]{R.id.radio0, R.id.radio1, R.id.radio2};
        return (RadioButton) findViewById(ids[i]);
    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag is the TabElement attached to each button in onCreate.
        TabElement tab = (TabElement) v.getTag();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding the current fragment and showing or adding the new one happen in one transaction,
        // so they are committed together.
        if (selected != null && selected.fragment != null)
            fragmentTransaction.hide(selected.fragment);

        if (tab.fragment != null) {
            fragmentTransaction.show(tab.fragment).commit();
            selected = tab;
        } else {
            Constructor c = null;
            selected = tab;
            try {
                // The fragment class needs a public no-argument constructor; the new instance
                // receives tab.arguments, which carry the pid.
                c = tab.fragmentClass.getConstructor();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            try {
                Fragment fragment = (Fragment) c.newInstance();
                tab.fragment = fragment;
                fragment.setArguments(tab.arguments);
                // Added to content_frame1 under fragmentTag, so onCreate can find it again with
                // findFragmentByTag after the activity is recreated.
                fragmentTransaction.add(R.id.content_frame1, fragment, tab.fragmentTag).commit();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialise the Activity.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no pid extra there is no profile to show, so the activity closes at once.
        if (getIntent().getStringExtra("pid") == null)
            finish();
        else {
            betsEnabled = false;
            setContentView(R.layout.fragment_tab_host);

            if (savedInstanceState != null) {
                Parcelable[] arr = savedInstanceState.getParcelableArray("tabs");

                // getParcelableArray returns Parcelable[]; copyOf turns it into the TabElement[]
                // that the rest of the class uses.
                tabs = Arrays.copyOf(arr, arr.length, TabElement[].class);
                selected = savedInstanceState.getParcelable("selected");
            } else {
                Bundle extras = new Bundle();
                extras.putString("pid", getIntent().getStringExtra("pid"));

                // All three tabs share the same extras bundle, which holds the pid.
                tabs = new TabElement[]{
                        new TabElement("frag1", UserBetsFragment.class, extras),
                        new TabElement("frag2", StatsFragment.class, extras),
                        new TabElement("frag3", PlayerStreamFragment.class, extras)
                };

                // pageKey picks the starting tab by index, so 1 selects the stats tab; values
                // outside 0 to 2 throw.
                if (getIntent().hasExtra(Navigator.pageKey))
                    selected = tabs[getIntent().getIntExtra(Navigator.pageKey, 0)];
            }

            findViewById(R.id.back_btn).setOnClickListener(new ProfileClickListener(this));
            if (getIntent().getStringExtra("pname") != null) {
                ((TextView) findViewById(R.id.title_txt)).setText(getIntent().getStringExtra("pname"));
                ((TextView) findViewById(R.id.title_txt)).setTextColor(Color.BLACK);
            } else {
                // Without a pname extra the back button is hidden and the title is left unchanged.
                findViewById(R.id.back_btn).setVisibility(View.GONE);
            }

            radioGroup = ((RadioGroup) findViewById(R.id.radioGroup));

            if (selected != null){
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Each tab's fragment is looked up by its tag, and every fragment except the
                // selected tab's is hidden in a single commit.
                for (TabElement tab : tabs) {
                    tab.fragment = (Fragment) fragmentManager.findFragmentByTag(tab.fragmentTag);

                    if (tab != selected && tab.fragment != null)
                        fragmentTransaction.hide(tab.fragment);
                }

                fragmentTransaction.commit();
            }

            RadioButton first = null;
            int i = 0;
            for (TabElement tab : tabs) {
                RadioButton button = getRadioButton(i);
                if (first == null) first = button;
                button.setTag(tab);
                // Each button gets a fresh id from DeviceUtils.nextId; radioGroup.check relies on
                // that id for the first button below.
                button.setId(DeviceUtils.nextId());
                button.setOnClickListener(this);
                // Compared by fragmentTag, so a selection restored from saved state matches its
                // tab even when it is a separate object; onClick then shows that tab's fragment.
                if (selected != null && tab.fragmentTag.equals(selected.fragmentTag)) {
                    button.setChecked(true);
                    onClick(button);
                }
                if (button.getParent() == null)
                    radioGroup.addView(button);
                i++;
            }

            // When no tab was requested or restored, the first button is checked and its tab is
            // shown.
            if (selected == null && first != null) {
                radioGroup.check(first.getId());
                onClick(first);
            }
        }
    }

    @Override
    public boolean isBetsEnabled() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored so onCreate can rebuild the same tabs and selection, not fresh descriptors.
        outState.putParcelableArray("tabs", tabs);
        outState.putParcelable("selected", selected);
        super.onSaveInstanceState(outState);
    }

}
