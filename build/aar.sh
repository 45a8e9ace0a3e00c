#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go into
# target/classes (where kotlinc, javac and surefire see them), their res into one aapt run that
# makes the R classes of the app and of each library, and target/resources.ap_ for Robolectric.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "${1:-$(dirname "$0")/../target}"
rm -rf aar-x generated-sources/r && mkdir -p aar-x classes generated-sources/r
res=()
packages=()
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "aar-x/$name"
  for jar in "aar-x/$name/classes.jar" aar-x/"$name"/libs/*.jar; do
    # the .kotlin_module files let kotlinc find the libraries' top-level extension functions
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x "META-INF/*" || [ $? = 11 ]; fi
    if [ -f "$jar" ]; then unzip -qo "$jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; fi
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml" | head -1)")
  [ -d "aar-x/$name/res" ] || continue
  # aapt (v1) refuses three newer forms: write them the old way in the unpacked copies
  find "aar-x/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"></id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "aar-x/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res+=(-S "aar-x/$name/res")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.nfg.wpushkinsky$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$extra" -F resources.ap_
