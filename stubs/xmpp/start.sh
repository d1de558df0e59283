#!/usr/bin/env bash
# Starts Debian's prosody (apt-get install prosody) on 127.0.0.1:5222 for the live-chat SDK's
# conversations: a self-signed certificate for xmpp1.example, trusted by the tests through
# $ELSAVIA_XMPP_DIR/truststore.p12, and the session-token key shared with the backend stand-in.
# Usage: source stubs/xmpp/start.sh   (exports ELSAVIA_XMPP_DIR and QUAVITRO_TOKEN_KEY; stop: kill "$(cat "$ELSAVIA_XMPP_DIR/prosody.pid")")
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
export ELSAVIA_XMPP_DIR="${ELSAVIA_XMPP_DIR:-/tmp/elsavia-xmpp}"
export QUAVITRO_TOKEN_KEY="${QUAVITRO_TOKEN_KEY:-$(head -c 32 /dev/urandom | base64)}"
mkdir -p "$ELSAVIA_XMPP_DIR/data" "$ELSAVIA_XMPP_DIR/modules"
cp "$here/mod_auth_visitor_token.lua" "$ELSAVIA_XMPP_DIR/modules/"
if [ ! -f "$ELSAVIA_XMPP_DIR/xmpp1.example.crt" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj "/CN=xmpp1.example" -addext "subjectAltName=DNS:xmpp1.example" \
    -keyout "$ELSAVIA_XMPP_DIR/xmpp1.example.key" -out "$ELSAVIA_XMPP_DIR/xmpp1.example.crt" 2>/dev/null
  rm -f "$ELSAVIA_XMPP_DIR/truststore.p12"
  keytool -importcert -noprompt -alias xmpp1.example -file "$ELSAVIA_XMPP_DIR/xmpp1.example.crt" \
    -keystore "$ELSAVIA_XMPP_DIR/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
prosody -F --config "$here/prosody.cfg.lua" >"$ELSAVIA_XMPP_DIR/prosody.out" 2>&1 &
echo $! >"$ELSAVIA_XMPP_DIR/prosody.pid"
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && break; sleep 0.2; done
