#!/bin/bash
# sources.sh ROOT OUT: links into OUT every file of ROOT/src/main/java except those that
# ROOT/tools/left-out.txt names (a path, or a folder ending in /; # starts a comment).
set -euo pipefail
root=$1; out=$2
rm -rf "$out"; mkdir -p "$out"
cd "$root/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./#src/main/java/#' | sort > "$out.all"
python3 - "$root/tools/left-out.txt" "$out.all" "$out.in" <<'PY'
import sys
rules = [l.split('#')[0].strip() for l in open(sys.argv[1])]
rules = [r for r in rules if r]
dirs = tuple(r for r in rules if r.endswith('/')); files = set(r for r in rules if not r.endswith('/'))
with open(sys.argv[3], 'w') as o:
    for p in open(sys.argv[2]):
        p = p.strip()
        if p not in files and not p.startswith(dirs):
            o.write(p[len('src/main/java/'):] + '\n')
PY
xargs -r -a "$out.in" -d '\n' cp --parents -l -t "$out"
echo "sources: $(wc -l < "$out.in") of $(wc -l < "$out.all") files in the build"
