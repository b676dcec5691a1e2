#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied into target/,
# puts their classes on the class paths and makes R and target/resources.ap_ with aapt.
# Argument: the framework-res.apk that aapt links against.
set -e
base=$(pwd)
t=$base/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=""
pkgs=""
unpack() { # $1: folder of AARs, $2: where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/$(basename "$f" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$2" && jar xf "$j")
    done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
      for x in "$d"/res/values*/*.xml; do
        [ -e "$x" ] || continue
        # aapt2-only forms that aapt v1 rejects
        sed -i -E -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' "$x"
      done
      res="$res -S $d/res"
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      pkgs="$pkgs${pkgs:+:}$p"
    fi
  done
}
unpack "$t/aar-files" "$t/classes"
unpack "$t/test-aar-files" "$t/test-classes"
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $res $assets \
  --extra-packages "$pkgs" -J "$t/generated-sources/r" -F "$t/resources.ap_"
