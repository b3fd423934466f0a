/*
 * Holds a test report assert requirement in a serializable shape and converts it to and from the
 * model; fromModel stores empty extension lists as null, and toModel turns null back into empty
 * lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport.Setup.Action.Assert.Requirement
import dev.ohs.fhir.model.r5.TestReport.Setup.Action.Assert.Requirement.Link
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportSetupActionAssertRequirementSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var link: Link? = null,
) {
  fun toModel(): Requirement {
    return Requirement(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      link = link,
    )
  }

  companion object {
    /**
     * Because toModel maps both null and empty to an empty list, a round trip keeps id and link
     * unchanged.
     */
    fun fromModel(model: Requirement): TestReportSetupActionAssertRequirementSurrogate {
      return TestReportSetupActionAssertRequirementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        link = model.link,
      )
    }
  }
}
