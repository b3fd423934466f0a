/*
 * Converts a TestReport test to and from a flat serializable shape, in which each string field is
 * split into a plain value plus a separate Element under an underscore-prefixed name, following
 * the FHIR JSON convention. toModel rebuilds the model by combining each value with its Element
 * through String.of, and fromModel splits the model back into those two parts.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTestActionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportTestSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var action: List<@Serializable(with = TestReportTestActionSerializer::class) TestReport.Test.Action>? = null,
) {
    /**
     * Lists that are absent from the input become empty lists, so the model never holds null
     * collections.
     */
    fun toModel(): TestReport.Test {
        return TestReport.Test(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          name = dev.ohs.fhir.model.r4.String.of(name, _name),
          description = dev.ohs.fhir.model.r4.String.of(description, _description),
          action = action ?: emptyList(),
        )
    }

    companion object {
        /**
         * Empty lists become null, which reverses toModel. A null name or description leaves both
         * its value and its underscore field null.
         */
        fun fromModel(model: TestReport.Test): TestReportTestSurrogate {
            return TestReportTestSurrogate(
              id = model.id,
              extension = model.extension.takeIf { it.isNotEmpty() },
              modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
              name = model.name?.value,
              _name = model.name?.toElement(),
              description = model.description?.value,
              _description = model.description?.toElement(),
              action = model.action.takeIf { it.isNotEmpty() },
            )
        }
    }
}
