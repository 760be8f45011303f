#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (it puts none on a class path) and makes R with aapt.
# Compile-scope AAR classes go to target/classes, test-scope ones to target/test-classes.
set -euo pipefail
framework_res="$1"
target=target
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(-S src/main/res)
packages=()
unpack() { # aar, class folder
    local dir="$target/aars/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$dir"
}
IFS=: read -r -a compile_aars < "$target/aar-compile.txt" || true
IFS=: read -r -a test_aars < "$target/aar-test.txt" || true
for aar in "${compile_aars[@]}"; do
    dir=$(unpack "$aar" "$target/classes")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "${test_aars[@]}"; do
    case ":${compile_aars[*]}:" in *"$aar"*) continue ;; esac
    unpack "$aar" "$target/test-classes" > /dev/null
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    --extra-packages "$extra" -I "$framework_res" -J "$target/generated-sources/r" -F "$target/resources.ap_"
