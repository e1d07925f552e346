// Stand-in for Cicerone 5's ru.terrakok.cicerone.android.support.SupportAppNavigator (the library
// is not served): applies commands as androidx fragment transactions in one container. Each Forward
// goes on the back stack under its screen key (also the fragment's tag), Back and BackTo pop it,
// and a Back with an empty stack finishes the activity. A screen that gives an Intent is started
// as an activity instead.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class SupportAppNavigator implements Navigator {
    private final FragmentActivity hostActivity;
    private final FragmentManager givenManager;
    private final int container;
    /** Keys of the back stack entries, oldest first, as this navigator last left them. */
    private final List<String> stackKeys = new ArrayList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, null, containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.hostActivity = activity;
        this.givenManager = fragmentManager;
        this.container = containerId;
    }

    private FragmentManager manager() {
        return givenManager != null ? givenManager : hostActivity.getSupportFragmentManager();
    }

    @Override
    public void applyCommands(Command[] commands) {
        FragmentManager fm = manager();
        fm.executePendingTransactions();
        stackKeys.clear();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            stackKeys.add(fm.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    /** Carries out one command; override to watch or change single commands. */
    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            Intent intent = intentOf(forward.getScreen());
            if (intent != null) {
                // The intent is started directly, with no options bundle; the library first checks
                // that an activity resolves it and otherwise calls unexistingActivity instead.
                hostActivity.startActivity(intent);
            } else {
                fragmentForward(forward);
            }
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            Intent intent = intentOf(replace.getScreen());
            if (intent != null) {
                hostActivity.startActivity(intent);
                hostActivity.finish();
            } else {
                fragmentReplace(replace);
            }
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            fragmentBack();
        }
    }

    private Intent intentOf(Screen screen) {
        return ((SupportAppScreen) screen).getActivityIntent(hostActivity);
    }

    protected void fragmentForward(Forward command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        showFragment(command, screen, true);
    }

    protected void fragmentReplace(Replace command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        if (stackKeys.isEmpty()) {
            showFragment(command, screen, false);
        } else {
            manager().popBackStack();
            stackKeys.remove(stackKeys.size() - 1);
            showFragment(command, screen, true);
        }
    }

    private void showFragment(Command command, SupportAppScreen screen, boolean onBackStack) {
        Fragment fragment = createFragment(screen);
        FragmentManager fm = manager();
        String key = screen.getScreenKey();
        FragmentTransaction transaction = fm.beginTransaction();
        setupFragmentTransaction(command, fm.findFragmentById(container), fragment, transaction);
        transaction.replace(container, fragment, key);
        if (onBackStack) {
            transaction.addToBackStack(key);
            stackKeys.add(key);
        }
        transaction.commit();
    }

    protected void fragmentBack() {
        if (stackKeys.isEmpty()) {
            activityBack();
        } else {
            manager().popBackStack();
            stackKeys.remove(stackKeys.size() - 1);
        }
    }

    /** Leaves the activity: called by a Back when no fragment is left on the back stack. */
    protected void activityBack() {
        hostActivity.finish();
    }

    /** A BackTo(null) or a BackTo a screen not on the stack goes to the root. */
    protected void backTo(BackTo command) {
        Screen screen = command.getScreen();
        int index = screen == null ? -1 : stackKeys.lastIndexOf(screen.getScreenKey());
        // A key not on the stack goes straight to the root; the library sends that case through an
        // overridable backToUnexisting hook, which by default also goes to the root.
        if (index < 0) {
            manager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            stackKeys.clear();
        } else {
            manager().popBackStack(stackKeys.get(index), 0);
            stackKeys.subList(index + 1, stackKeys.size()).clear();
        }
    }

    /** Hook to adjust each fragment transaction (animations, shared elements); does nothing here. */
    protected void setupFragmentTransaction(Command command, Fragment currentFragment,
                                            Fragment nextFragment, FragmentTransaction fragmentTransaction) {
    }

    protected Fragment createFragment(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) {
            // The library reports a screen without a fragment through an overridable
            // errorWhileCreatingScreen hook that throws a RuntimeException; this throws
            // IllegalArgumentException directly.
            throw new IllegalArgumentException("Screen " + screen.getScreenKey() + " gives no fragment");
        }
        return fragment;
    }
}
