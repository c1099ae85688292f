// Stand-in for OneSignal's HMS location controller (OneSignal is not served here): no location service.
package com.onesignal.location.internal.controller.impl;

public class HmsLocationController {
}
