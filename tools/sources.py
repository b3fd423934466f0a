#!/usr/bin/env python3
"""Lays out the source tree that the build compiles.

Usage: sources.py OUT ROOT... [--split PREFIX=DIR...] --exclude GLOB...
Copies every file under each ROOT (kept relative to that root) into OUT, less those whose relative path
matches one of the globs (`**` spans folders, `*` stays inside one); a file whose relative path starts
with a split PREFIX goes to that DIR instead. OUT and each DIR are made anew on each run.
The globs are the one list, in pom.xml, of sources that stay out of the build.
A split DIR is left empty (so its compile is skipped) when its files are the same as at the last run
and their classes (CLASSES/PREFIX, CLASSES = OUT/../classes) are still there: DIR.stamp keeps a hash.
Classes of a split are also kept in ~/.cache/jemma-build/<hash> and taken from there by any checkout
whose files have the same hash (the FHIR model takes minutes and gigabytes to compile)."""
import hashlib, os, re, shutil, sys


def pattern(glob):
    out = ''
    for part in re.split(r'(\*\*/|\*\*|\*)', glob):
        out += {'**/': '(?:.*/)?', '**': '.*', '*': '[^/]*'}.get(part, re.escape(part))
    return re.compile(out + '$')


args = sys.argv[1:]
cut = args.index('--exclude') if '--exclude' in args else len(args)
split = args.index('--split') if '--split' in args else cut
out, roots, globs = args[0], args[1:split], [pattern(g) for g in args[cut + 1:]]
splits = [a.split('=', 1) for a in args[split + 1:cut]]
for d in [out] + [d for _, d in splits]:
    shutil.rmtree(d, ignore_errors=True)
kept = left = 0
for root in roots:
    for folder, _, files in os.walk(root):
        for name in files:
            src = os.path.join(folder, name)
            rel = os.path.relpath(src, root).replace(os.sep, '/')
            if any(g.match(rel) for g in globs):
                left += 1
                continue
            dst = os.path.join(next((d for p, d in splits if rel.startswith(p)), out), rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
            kept += 1
classes = os.path.join(os.path.dirname(os.path.abspath(out)), 'classes')
for prefix, d in splits:
    if not os.path.isdir(d):
        continue  # no files: nothing to compile, stamp or cache
    digest = hashlib.sha256()
    for folder, _, files in sorted(os.walk(d)):
        for name in sorted(files):
            path = os.path.join(folder, name)
            digest.update(os.path.relpath(path, d).encode() + open(path, 'rb').read())
    stamp, now = d.rstrip('/') + '.stamp', digest.hexdigest()
    built, cache = os.path.join(classes, prefix), os.path.expanduser(f'~/.cache/jemma-build/{now}')
    if os.path.isdir(built) and os.path.exists(stamp) and open(stamp).read() == now:
        if not os.path.isdir(cache):
            shutil.copytree(built, cache)
        shutil.rmtree(d)
        print(f'sources: {prefix} unchanged, its classes are kept')
    elif os.path.isdir(cache):
        shutil.rmtree(built, ignore_errors=True)
        shutil.copytree(cache, built)
        open(stamp, 'w').write(now)
        shutil.rmtree(d)
        print(f'sources: {prefix} classes taken from {cache}')
    else:
        shutil.rmtree(built, ignore_errors=True)  # so a failed compile leaves no classes to pass for these files
        open(stamp, 'w').write(now)
print(f'sources: {kept} files built, {left} left out of the build')
