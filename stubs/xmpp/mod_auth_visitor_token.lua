-- Stand-in for the live-chat platform's XMPP login check: a visitor logs in with the session token
-- (a JWT, HS256) that the platform signed for it; the backend stand-in (stubs/backend, QuaviTro.java)
-- signs with the key given to both as QUAVITRO_TOKEN_KEY. The token must be unexpired and carry the
-- visitor's JID.
local jwt = require "util.jwt";
local new_sasl = require "util.sasl".new;

local key = assert(module:get_option_string("visitor_token_key"), "visitor_token_key is not set");
local provider = { name = "visitor_token" };

local function valid(username, token)
	local ok, claims = jwt.verify(key, token or "");
	return ok == true and type(claims) == "table" and type(claims.exp) == "number" and claims.exp > os.time()
		and claims.jid == username .. "@" .. module.host;
end

function provider.test_password(username, password)
	return valid(username, password);
end

-- visitors exist on the platform, not in this server's store
function provider.user_exists(username)
	return true;
end

function provider.users()
	return function() return nil; end;
end

function provider.set_password(username, password)
	return nil, "Visitors log in with their session token";
end

function provider.create_user(username, password)
	return nil, "Visitors are created by the platform";
end

function provider.delete_user(username)
	return nil, "Visitors are deleted by the platform";
end

function provider.get_sasl_handler()
	return new_sasl(module.host, {
		plain_test = function(sasl, username, password, realm)
			return valid(username, password), true;
		end
	});
end

module:add_item("auth-provider", provider);
