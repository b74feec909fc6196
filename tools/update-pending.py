#!/usr/bin/env python3
"""Recomputes tools/pending.txt from scratch: compiles, leaves out every source file that fails, and
repeats until the build passes. Run from the project root: python3 tools/update-pending.py"""
import os, re, subprocess, sys

PENDING = "tools/pending.txt"
HEADER = "# Sources under src/main/java that do not compile yet (left out of target/src-main); each issue takes its files off.\n"
PREFIXES = (os.path.abspath("target/src-main") + "/", os.path.abspath("src/main/java") + "/")

pending = set()
for round in range(40):
    with open(PENDING, "w") as f:
        f.write(HEADER + "".join(p + "\n" for p in sorted(pending)))
    out = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True).stdout
    if "BUILD SUCCESS" in out:
        print(f"build passes; {len(pending)} files pending")
        sys.exit(0)
    failing = set()
    for m in re.finditer(r"\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java))", out):
        for prefix in PREFIXES:
            if m.group(1).startswith(prefix):
                failing.add(m.group(1)[len(prefix):])
    if not failing - pending:
        print(out[-4000:])
        sys.exit("build fails outside src/main/java (stubs/, tests or the resource step): see above")
    pending |= failing
    print(f"round {round}: {len(failing)} failing, {len(pending)} pending")
