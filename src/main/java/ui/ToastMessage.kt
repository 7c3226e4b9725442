package ui

typealias ToastMessage = toast.ToastMessage
