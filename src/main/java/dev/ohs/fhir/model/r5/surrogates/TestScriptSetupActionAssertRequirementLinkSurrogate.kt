/*
 * Converts the link choice of a TestScript assert requirement, which holds a Uri or a Canonical,
 * to and from one value-and-Element pair per alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Both pairs are optional here, and choosing between them is left to Link.from in toModel.
 */
@Serializable
internal data class TestScriptSetupActionAssertRequirementLinkSurrogate(
  var linkUri: String? = null,
  var _linkUri: Element? = null,
  var linkCanonical: String? = null,
  var _linkCanonical: Element? = null,
) {
  /**
   * Both candidates, each built from a value plus its element, go to Link.from. The !! turns a
   * null result into a NullPointerException.
   */
  fun toModel(): TestScript.Setup.Action.Assert.Requirement.Link =
    TestScript.Setup.Action.Assert.Requirement.Link.from(
      Uri.of(linkUri, _linkUri),
      Canonical.of(linkCanonical, _linkCanonical),
    )!!

  companion object {
    /**
     * Each pair is filled only through its own accessor. When asUri() or asCanonical() returns
     * null, that pair's value and element both stay null.
     */
    fun fromModel(model: TestScript.Setup.Action.Assert.Requirement.Link): TestScriptSetupActionAssertRequirementLinkSurrogate =
      TestScriptSetupActionAssertRequirementLinkSurrogate(
        linkUri = model.asUri()?.value?.value,
        _linkUri = model.asUri()?.value?.toElement(),
        linkCanonical = model.asCanonical()?.value?.value,
        _linkCanonical = model.asCanonical()?.value?.toElement(),
      )
  }
}
