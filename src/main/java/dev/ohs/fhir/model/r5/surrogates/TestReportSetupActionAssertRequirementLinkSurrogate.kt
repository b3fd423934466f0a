/*
 * Converts a requirement link, which holds a Uri or a Canonical, to and from a flat serializable
 * form that keeps a value field and an Element field for each alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class TestReportSetupActionAssertRequirementLinkSurrogate(
    public var linkUri: String? = null,
    public var _linkUri: Element? = null,
    public var linkCanonical: String? = null,
    public var _linkCanonical: Element? = null
) {
    /**
     * Both alternatives are wrapped and passed to Link.from, which builds the result from the two
     * wrappers; the !! throws NullPointerException if from returns null.
     */
    public fun toModel(): TestReport.Setup.Action.Assert.Requirement.Link =
        TestReport.Setup.Action.Assert.Requirement.Link.from(
            Uri.of(linkUri, _linkUri),
            Canonical.of(linkCanonical, _linkCanonical)
        )!!

    public companion object {
        public fun fromModel(model: TestReport.Setup.Action.Assert.Requirement.Link):
                TestReportSetupActionAssertRequirementLinkSurrogate {
            val link = model
            val uri = link.asUri()
            val uriValue = uri?.value?.value
            val uriElement = uri?.value?.toElement()
            val canonical = link.asCanonical()
            val canonicalValue = canonical?.value?.value
            val canonicalElement = canonical?.value?.toElement()
            // If asUri or asCanonical returns null, that alternative's value and Element fields
            // stay null.
            return TestReportSetupActionAssertRequirementLinkSurrogate(
                uriValue,
                uriElement,
                canonicalValue,
                canonicalElement
            )
        }
    }
}
