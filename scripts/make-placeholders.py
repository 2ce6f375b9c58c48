#!/usr/bin/env python3
"""Writes the backend stand-in's placeholder media into stubs/backend/static: small PNGs (plain
colour with a lighter oval, so derived images show a change) and, where ffmpeg is installed, a
one-second 64x64 H.264 MP4. Run once; the output is committed."""
import os, shutil, struct, subprocess, zlib

OUT = os.path.join(os.path.dirname(__file__), '..', 'stubs', 'backend', 'static')


def png(name, w, h, rgb):
    rows = b''
    for y in range(h):
        row = b'\0'
        for x in range(w):
            inside = ((x - w / 2) / (w / 3)) ** 2 + ((y - h / 2) / (h / 2.6)) ** 2 <= 1
            c = tuple(min(255, v + 90) for v in rgb) if inside else rgb
            row += bytes(c)
        rows += row

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(data)


os.makedirs(OUT, exist_ok=True)
png('matting_1.png', 48, 64, (200, 80, 80))
png('matting_2.png', 48, 64, (80, 160, 90))
png('matting_bg.png', 48, 64, (70, 90, 180))
png('wallpaper_1.png', 36, 64, (120, 60, 160))
png('wallpaper_2.png', 36, 64, (40, 140, 150))
png('face.png', 60, 80, (180, 140, 110))
if shutil.which('ffmpeg'):
    subprocess.run(['ffmpeg', '-y', '-loglevel', 'error', '-f', 'lavfi', '-i', 'testsrc=size=64x64:rate=5:duration=1',
                    '-c:v', 'libx264', '-pix_fmt', 'yuv420p', '-movflags', '+faststart',
                    os.path.join(OUT, 'wallpaper.mp4')], check=True)
