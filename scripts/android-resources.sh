#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of the AARs that Maven copied to
# target/aar on the class paths, and packages the app's resources with Debian's aapt into
# target/app.ap_ for Robolectric, with an R class for each AAR package that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aars target/r-gen
mkdir -p target/aars target/r-gen target/classes target/test-classes
res_dirs=()
packages=()
for aar in target/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=target/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=target/classes
    [ "$scope" = test ] && classes=target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ]; then
        # The AARs' resources are written for aapt2; aapt (v1) wants ids as items and lacks lStar.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f --auto-add-overlay -m -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/r-gen \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java is the app's R class.
rm target/r-gen/com/example/rutasonrisafsb/R.java
javac -nowarn -d target/classes $(find target/r-gen -name R.java)
