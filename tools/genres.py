#!/usr/bin/env python3
"""Writes the placeholder resources the code opens into res/raw: image packs (solid shapes with
their index, a word on buttons, digits on digit strips), the Text/Dialog pack, animation groups,
classic maps and silent sounds. Run from the project root: python3 tools/genres.py"""
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'res', 'raw')

# 5x7 pixel font: each glyph is 7 rows of 5 bits
FONT = {
    '0': '0e 11 13 15 19 11 0e', '1': '04 0c 04 04 04 04 0e', '2': '0e 11 01 02 04 08 1f',
    '3': '1f 02 04 02 01 11 0e', '4': '02 06 0a 12 1f 02 02', '5': '1f 10 1e 01 01 11 0e',
    '6': '06 08 10 1e 11 11 0e', '7': '1f 01 02 04 08 08 08', '8': '0e 11 11 0e 11 11 0e',
    '9': '0e 11 11 0f 01 02 0c', 'A': '0e 11 11 1f 11 11 11', 'B': '1e 11 11 1e 11 11 1e',
    'C': '0e 11 10 10 10 11 0e', 'D': '1e 11 11 11 11 11 1e', 'E': '1f 10 10 1e 10 10 1f',
    'F': '1f 10 10 1e 10 10 10', 'G': '0e 11 10 17 11 11 0f', 'H': '11 11 11 1f 11 11 11', 'I': '0e 04 04 04 04 04 0e',
    'K': '11 12 14 18 14 12 11', 'L': '10 10 10 10 10 10 1f', 'M': '11 1b 15 15 11 11 11',
    'N': '11 19 15 13 11 11 11', 'O': '0e 11 11 11 11 11 0e', 'P': '1e 11 11 1e 10 10 10',
    'R': '1e 11 11 1e 14 12 11', 'S': '0f 10 10 0e 01 01 1e', 'T': '1f 04 04 04 04 04 04',
    'U': '11 11 11 11 11 11 0e', 'X': '11 11 0a 04 0a 11 11', 'Y': '11 11 0a 04 04 04 04',
    '+': '00 04 04 1f 04 04 00', '-': '00 00 00 1f 00 00 00', ' ': '00 00 00 00 00 00 00',
}

def png(w, h, px):
    raw = b''.join(b'\0' + b''.join(struct.pack('>I', px[y * w + x]) for x in range(w)) for y in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def text(px, w, h, s, x, y, scale, rgba):
    for k, ch in enumerate(s):
        rows = FONT[ch].split()
        for r in range(7):
            bits = int(rows[r], 16)
            for c in range(5):
                if bits >> (4 - c) & 1:
                    for dy in range(scale):
                        for dx in range(scale):
                            X, Y = x + (k * 6 + c) * scale + dx, y + r * scale + dy
                            if 0 <= X < w and 0 <= Y < h:
                                px[Y * w + X] = rgba

def image(w, h, rgb, label='', alpha=0xff):
    """One solid rectangle in rgb with a label in black or white, centred, as large as fits."""
    px = [rgb << 8 | alpha] * (w * h)
    if label:
        ink = 0x000000ff if ((rgb >> 16) * 3 + (rgb >> 8 & 0xff) * 6 + (rgb & 0xff)) > 1100 else 0xffffffff
        scale = max(1, min((w - 2) // (6 * len(label)), (h - 2) // 8))
        if scale * 6 * len(label) <= w and scale * 7 <= h:
            text(px, w, h, label, (w - scale * (6 * len(label) - 1)) // 2, (h - 7 * scale) // 2, scale, ink)
    return png(w, h, px)

def strip(cells, cw, ch, rgb, labels):
    """Cells side by side, one label each: digit strips cut into equal cells."""
    w = cw * cells
    px = [rgb << 8 | 0xff] * (w * ch)
    scale = max(1, min((cw - 2) // 6, (ch - 2) // 8))
    for i, s in enumerate(labels):
        text(px, w, ch, s, i * cw + (cw - scale * (6 * len(s) - 1)) // 2, (ch - 7 * scale) // 2, scale, 0x000000ff)
    return png(w, ch, px)

def pack(name, entries):
    offs = [0]
    for e in entries:
        offs.append(offs[-1] + len(e))
    data = struct.pack('>BH', 0, len(offs)) + b''.join(struct.pack('>i', o) for o in offs) + b''.join(entries)
    open(os.path.join(OUT, name + '.bin'), 'wb').write(data)

# image packs: name -> (count, colour, default size, {index: (w, h, label) or ('digits', cw, ch)})
DIGITS = [str(d) for d in range(10)]
PACKS = {
    'misc': (131, 0xd8a040, (40, 40), {6: ('digits', 14, 20), 49: ('digits', 14, 20), 84: (64, 64, ''),
                                       42: (40, 40, 'BOMB'), 92: (120, 48, 'MENU')}),
    'catchthing': (96, 0xc89020, (48, 48), {}),
    'catchthinganroid': (83, 0xb07818, (48, 48), {}),
    'zbigmap': (86, 0x3c8c3c, (80, 80), {1: (800, 480, ''), 9: (140, 60, 'OK'), 10: (140, 60, 'BACK')}),
    'uiandroid': (20, 0x4060a0, (120, 60), {0: (360, 60, 'SOUND'), 2: (240, 60, 'ON OFF')}),
    'shopandroid': (87, 0x8a4fb0, (96, 96), {31: ('digits', 16, 24), 36: (120, 60, 'BACK'), 32: (24, 24, ''),
                                              33: (24, 24, ''), 34: (24, 24, ''), 25: (120, 60, 'START'),
                                              26: (400, 12 * 40, ''), 27: (105, 90, '')}),
    'androideffect': (46, 0xe05050, (64, 64), {}),
    'bigmapandroid': (13, 0x2f7fbf, (120, 60), {3: ('digits', 16, 24), 6: ('digits', 16, 24), 8: (300, 60, '')}),
    'androidbigmap': (6, 0x5f9fdf, (96, 96), {}),
    'logo': (2, 0x204080, (400, 200), {0: (400, 200, 'LOGO'), 1: (400, 200, 'GAME')}),
    'load': (8, 0x806040, (64, 64), {}),
    'android': (11, 0x607080, (64, 64), {2: (48, 24, ''), 3: (200, 200, 'GOLD')}),
    'zmainmenu': (72, 0x9c6a2c, (64, 64), {}),
    'mmandroid': (10, 0x2c6a9c, (160, 84), {6: (200, 100, 'START'), 7: (120, 60, 'LEFT'), 8: (120, 60, 'RIGHT'),
                                             2: (160, 7 * 30, ''), 3: (160, 7 * 30, '')}),
    'znhelp': (9, 0x4a8a6a, (64, 64), {}),
    'zmovie': (26, 0x6a4a8a, (64, 64), {}),
    'interfaces': (31, 0x3a7a9a, (80, 60), {}),
    'hook': (42, 0x909090, (40, 40), {}),
    'androidnewteach': (6, 0x202020, (800, 480), {}),
    'chars': (64, 0xa05a2c, (80, 80), {}),
    'bg': (11, 0x5a3a1a, (800, 480), {}),
}

def image_pack(name, count, rgb, size, special):
    entries = []
    for i in range(count):
        s = special.get(i)
        if s and s[0] == 'digits':
            entries.append(strip(10, s[1], s[2], 0xffe070, DIGITS))
        elif s:
            entries.append(image(s[0], s[1], rgb, s[2] or str(i)))
        else:
            entries.append(image(size[0], size[1], rgb, str(i)))
    pack(name, entries)

def text_entry(lines):
    blob = ''.join(lines).encode('utf-8')
    return struct.pack('>H', len(lines)) + bytes(len(l) for l in lines) + struct.pack('>i', len(blob)) + blob

def group_file(name, groups):
    recs = [struct.pack('>BHHhhHBhh', 1, 48, 48, 24, 24, g % 131, 4, 0, 0) for g in range(groups)]
    pack(name, recs)

def map_entry(m):
    """A handful of gold, stones and a diamond; the gold sum keeps each mission winnable."""
    items = [(2, 120, 400), (1, 260, 330), (0, 400, 420), (3, 520, 360), (6, 640, 400), (1, 700, 320),
             (4, 330, 440), (0, 180, 300)]
    if m % 2: items.append((5, 460, 300))
    body = b''.join(struct.pack('>HBbbhh', 0, 2, a, 0, x, y) for a, x, y in items)
    return struct.pack('>HHHi', len(items), 800, 480, 0x6a4a2a) + body + struct.pack('>H', 0)

def wav(seconds):
    n = int(8000 * seconds)
    return (b'RIFF' + struct.pack('<I', 36 + 2 * n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16)
            + b'data' + struct.pack('<I', 2 * n) + b'\0' * (2 * n))

def main():
    os.makedirs(OUT, exist_ok=True)
    for name, (count, rgb, size, special) in PACKS.items():
        image_pack(name, count, rgb, size, special)
    dialogs = []
    for t in range(32):
        dialogs += (['split'] if t else []) + ['Tip %d' % t]
    pack('raw', [text_entry(['About (placeholder)', 'A gold miner game.']),
                 text_entry(['Help (placeholder)', 'Tap the middle of the screen to drop the hook.',
                             'Tap the bomb to blow up what the hook holds.']),
                 text_entry(dialogs)])
    for name, groups in (('actions', 213), ('effects', 248), ('chardata', 64), ('hookdata', 42), ('zscenedata', 1),
                         ('zmenudata', 57), ('zbigmapdata', 30), ('androidbigmapdata', 21),
                         ('androideffectdata', 216), ('zmoviedata', 108)):
        group_file(name, groups)
    pack('mapdata', [map_entry(m) for m in range(50)])
    for name in ('bad', 'bomb', 'button', 'colorsoul', 'combo', 'good', 'miss'):
        open(os.path.join(OUT, name + '.wav'), 'wb').write(wav(0.2))
    for name in ('bonusbgm', 'title', 'b0', 'b1', 'b2', 'b3', 'b4', 'bunos', 'countdown', 'levelup', 'lose',
                 'map', 'movie', 'win'):
        open(os.path.join(OUT, name + '.wav'), 'wb').write(wav(1.0))

if __name__ == '__main__':
    main()
