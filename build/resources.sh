#!/bin/sh
# Makes the Android resources for the Maven build (called by maven-antrun-plugin, from the
# project's root): unpacks each AAR that Maven copied to target/aar, puts its classes on the class
# path, and runs Debian's aapt over the app's resources and the libraries' ones, which gives R for
# the app's package, for every other package whose R the code names, and for each library, and the
# resource table (target/resources.ap_) that Robolectric loads.
set -e
target=target
framework=/usr/share/android-framework-res/framework-res.apk
packages=app:app.filebrowser:app.resources2:com.amazonaws.services.s3:com.amplifyframework.core
libraries=""
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-x/$name"
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar" classes.jar res AndroidManifest.xml)
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "../../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        # Debian's aapt reads no <id/> tag and knows no attribute newer than its framework.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e '/android:lStar\b/d' {} +
        libraries="$libraries -S $dir/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$package"
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    -M src/main/AndroidManifest.xml -S src/main/res $libraries -I "$framework"
