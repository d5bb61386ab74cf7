package unnamed

/**
 * Persists that the praise prompt was closed; failures are only logged.
 */
suspend fun PraisePromptViewModel.persistClose() {
    repository.runCatching { saveClosed() }.onFailure {
        VendorSettingsHelper.logErrorWithCause("PraisePromptViewModel", "close: persistence failed", it)
    }
}

/**
 * Persists that the praise prompt was completed; failures are only logged.
 */
suspend fun PraisePromptViewModel.persistComplete() {
    repository.runCatching { saveCompleted() }.onFailure {
        VendorSettingsHelper.logErrorWithCause("PraisePromptViewModel", "complete: persistence failed", it)
    }
}

/**
 * Reads eligibility and shows the praise prompt, or marks it as waiting
 * when it cannot be shown yet.
 */
suspend fun PraisePromptViewModel.call() {
    val eligibleResult = repository.runCatching { hasFinishedPraiseRecording() }
    // A failed eligibility read counts as not eligible, so the prompt is not shown.
    val eligible = eligibleResult.getOrDefault(false)
    eligibleResult.onFailure {
        VendorSettingsHelper.logErrorWithCause("PraisePromptViewModel", "request: eligibility read failed", it)
    }
    // The request is handled from here on, whatever the outcome.
    pending = false
    when {
        // Showing needs both eligibility and the enabled flag; eligible but disabled only marks
        // the prompt as waiting.
        eligible && enabled -> {
            VendorSettingsHelper.logInfo("PraisePromptViewModel", "request: showing")
            shown = true
            channel.setValue(true)
            waiting = false
        }
        eligible -> waiting = true
    }
    // The showing branch clears waiting, so finish runs only for a waiting state left from
    // elsewhere while enabled.
    if (waiting && enabled) {
        finish()
    }
}
