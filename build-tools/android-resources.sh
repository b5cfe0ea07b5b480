#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied, puts their classes on the class path (target/classes,
# test-only ones in target/test-classes), adapts their merged resources to Debian's aapt (aapt1, API 29),
# and runs aapt once to make R.java for the app and every library package plus the resource apk that
# Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
out="$1"; framework="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$out/aar"; gen="$out/generated-sources/r"
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

framework_attrs="$out/framework-attrs.txt"
[ -s "$framework_attrs" ] || aapt dump resources "$framework" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$framework_attrs"

unpack() { # aar, classes destination
    local name; name="$(basename "$1" .aar)"
    local dir="$aars/$name"
    mkdir -p "$dir"; unzip -qqo "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$2"
    done
    echo "$dir"
}
res_args=(); packages=()
for aar in "$out"/aars/main/*.aar; do
    dir="$(unpack "$aar" "$out/classes")"
    if [ -d "$dir/res" ]; then
        find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r python3 "$root/build-tools/aapt1-res.py" "$framework_attrs"
        res_args+=(-S "$dir/res")
    fi
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$out"/aars/test/*.aar; do
    [ -f "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes" > /dev/null
done
compat="$aars/_aapt1-compat/res/values"; mkdir -p "$compat"
{ echo '<resources>'; sort -u "$framework_attrs.renamed" 2>/dev/null | sed 's/.*/    <attr name="android_&" format="float|dimension|integer|reference|color|boolean|string|enum|flags"\/>/'
  echo '</resources>'; } > "$compat/attrs.xml"
rm -f "$framework_attrs.renamed"; res_args+=(-S "$aars/_aapt1-compat/res")
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
    "${res_args[@]}" -I "$framework" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_custom_package=software.solvefen.phone.update
PROPS
