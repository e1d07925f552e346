package app.common;

import f.e.b.a.j0;
import f.e.b.a.l0;
import f.e.b.a.t0;

/**
 * Player listener with empty callbacks, so that subclasses override only what they need.
 */
public abstract class PlayerEventAdapter implements l0.b {

    @Override
    public void a() {}

    @Override
    public void a(int reason) {}

    @Override
    public void a(j0 error) {}

    @Override
    public void a(t0 timeline, Object manifest, int reason) {}

    @Override
    public void a(boolean enabled) {}

    @Override
    public void b(boolean enabled) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

}
