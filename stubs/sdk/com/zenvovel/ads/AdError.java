// Stand-in for the Zenvovel ads SDK's error.
package com.zenvovel.ads;

public class AdError {
}
