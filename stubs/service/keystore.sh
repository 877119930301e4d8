#!/usr/bin/env bash
# Makes the web service stand-in's self-signed key store (a setting, not code): one key with a SAN for
# each host name that the app's URLs use; the tests trust it through javax.net.ssl.trustStore.
set -e
store=$1
[ -f "$store" ] && exit 0
names=$(awk '{printf "%sdns:%s", (NR > 1 ? "," : ""), $2}' "$(dirname "$0")/hosts")
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
  -ext "SAN=$names" -storetype PKCS12 -keystore "$store" -storepass changeit -keypass changeit
