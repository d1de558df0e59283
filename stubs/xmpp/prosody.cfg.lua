-- Prosody configuration for the live-chat SDK's conversations on this machine (stands in for the
-- platform's XMPP service): c2s on 127.0.0.1:5222 with TLS, the visitors' host xmpp1.example
-- (the JID domain of the backend stand-in's session tokens) and its chat rooms on
-- conference.xmpp1.example (the SDK's conferenceDomain). Started by stubs/xmpp/start.sh, which
-- sets ELSAVIA_XMPP_DIR (certificate, data, log, pid) and QUAVITRO_TOKEN_KEY.
local dir = assert(os.getenv("ELSAVIA_XMPP_DIR"), "ELSAVIA_XMPP_DIR is not set")

run_as_root = true
data_path = dir .. "/data"
plugin_paths = { dir .. "/modules" }
certificates = dir
log = { info = dir .. "/prosody.log", error = dir .. "/prosody.err" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = true
modules_enabled = { "roster", "saslauth", "tls", "disco", "ping", "presence", "message", "iq" }
modules_disabled = { "s2s", "http", "admin_telnet", "posix" }

authentication = "visitor_token"
visitor_token_key = assert(os.getenv("QUAVITRO_TOKEN_KEY"), "QUAVITRO_TOKEN_KEY is not set")

VirtualHost "xmpp1.example"
	ssl = { certificate = dir .. "/xmpp1.example.crt", key = dir .. "/xmpp1.example.key" }

Component "conference.xmpp1.example" "muc"
	restrict_room_creation = false
	muc_room_locking = false
