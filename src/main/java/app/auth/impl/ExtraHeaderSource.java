/*
 * Empty interface; BearerAuthInterceptor casts values of this type to ExtraHeaders.
 */
package app.auth.impl;

public interface ExtraHeaderSource {}
