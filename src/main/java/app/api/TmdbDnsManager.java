/*
 * Holds which Dns an OkHttp client should use: the system resolver until switchToCloudflareDns is
 * called, then a DNS-over-HTTPS resolver that is built once and kept. checkTmdbConnectionAsync
 * only reports whether the system resolver reaches TMDB; switching is left to the caller, and
 * nothing switches back.
 */
package app.api;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import app.auth.ConstantTable;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

/**
 * Resolves host names with the system DNS until TMDB's host cannot be resolved there; then it uses
 * DNS over HTTPS at ConstantTable.dnsServer (Cloudflare's when that is empty).
 */
public class TmdbDnsManager {
    public static final String CLOUDFLARE_DNS_URL = "https://cloudflare-dns.com/dns-query";
    /**
     * volatile, so a switch made on one thread is seen by threads that read getCurrentDns.
     */
    private volatile boolean usingCloudflare;
    private Dns cloudflareDns;

    public Dns getCurrentDns() {
        return usingCloudflare ? getCloudflareDns() : Dns.SYSTEM;
    }

    public synchronized Dns getCloudflareDns() {
        if (cloudflareDns == null) {
            // dnsServer is read only on first use, so a later change does not rebuild the
            // resolver. HttpUrl.parse gives null for empty or non-http text, which selects the
            // fallback.
            HttpUrl url = HttpUrl.parse(ConstantTable.dnsServer);
            cloudflareDns = new DnsOverHttps.Builder()
                    .client(new OkHttpClient())
                    .url(url != null ? url : HttpUrl.get(CLOUDFLARE_DNS_URL))
                    .resolvePrivateAddresses(true)
                    .build();
        }
        return cloudflareDns;
    }

    public boolean isUsingCloudflare() {
        return usingCloudflare;
    }

    public void switchToCloudflareDns() {
        usingCloudflare = true;
    }

    /** True once the system DNS resolves the host ApiClient uses for TMDB (an https tmdbUrl's, or api.themoviedb.org). */
    public Future<Boolean> checkTmdbConnectionAsync() {
        return CompletableFuture.supplyAsync(() -> {
            HttpUrl tmdbUrl = ConstantTable.tmdbUrl.contains("https") ? HttpUrl.parse(ConstantTable.tmdbUrl) : null;
            try {
                return !Dns.SYSTEM.lookup(tmdbUrl != null ? tmdbUrl.host() : "api.themoviedb.org").isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
    }
}
