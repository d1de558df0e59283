# Compiles the resources with Debian's aapt (v1): the AARs' classes go to target/classes, their
# resources are linked with the app's into target/resources.ap_ (the APK that Robolectric loads),
# and R.java is generated for the app's package and each AAR's package. The R.java files of the
# first commit (com.elsavia.core, ...) stay the R classes of their packages: res/values/public.xml
# keeps their ids. R is also generated for the R packages that the code imports and no R.java gives
# (the chat SDK com.quavitro.conversation.sdk, com.solraren.android.compose).
set -e
B=$(pwd); T=$1; cd "$T"
if [ ! -f fw/fw14.apk ]; then   # framework APK for -I: manifest + arsc of android-all 14
  mkdir -p fw/x
  (cd fw/x && unzip -qo ../android-all-14.jar AndroidManifest.xml resources.arsc && zip -q0 ../fw14.apk AndroidManifest.xml resources.arsc)
fi
rm -rf aar-res generated-sources/r assets; mkdir -p aar-res classes generated-sources/r assets
cp -r "$B/src/main/assets/." assets/
RES=""; PKGS=""
for a in aar/*.aar; do
  n=$(basename "$a" .aar)
  if unzip -Z1 "$a" | grep -q '^classes.jar$'; then
    unzip -p "$a" classes.jar > aar/c.jar && unzip -qo aar/c.jar -d classes
  fi
  # jars an AAR ships beside its classes (the video SDK's libs/libwebrtc.jar holds its superclasses)
  for j in $(unzip -Z1 "$a" | grep '^libs/.*\.jar$'); do
    unzip -p "$a" "$j" > aar/l.jar && unzip -qo aar/l.jar -d classes
  done
  # assets an AAR ships (ThreeTenABP's time-zone data, libphonenumber's metadata) join the app's
  if unzip -Z1 "$a" | grep -q '^assets/.'; then unzip -qo "$a" 'assets/*' -d .; fi
  if unzip -Z1 "$a" | grep -q '^res/.'; then
    unzip -qo "$a" 'res/*' AndroidManifest.xml -d "aar-res/$n"
    # aapt v1 does not know the aapt2 shorthand <id name="x"/>, nor a format given to an android: attr
    find "aar-res/$n/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # nor a layout that names an id before the line that declares it
    find "aar-res/$n/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    pkg=$(tr '\n' ' ' < "aar-res/$n/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    RES="$RES -S aar-res/$n/res"; PKGS="$PKGS:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" -A assets $RES \
  -I fw/fw14.apk --extra-packages "${PKGS#:}:com.quavitro.conversation.sdk:com.solraren.android.compose" -J generated-sources/r -F resources.ap_
