// Stand-in for React Native's PermissionListener (no JS engine runs here): gets permission results
// and returns true once it has handled them.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
