(Example: a quarter circle and a half circle)
G21 G90
G0 X0 Y10 Z1
G1 Z-0.1 F100
G2 X10 Y0 I0 J-10
G1 X10 Y-5
G3 X0 Y-5 I-5 J0
G0 Z1
