package transform

typealias Blur = app.ui.BlurTransformation
