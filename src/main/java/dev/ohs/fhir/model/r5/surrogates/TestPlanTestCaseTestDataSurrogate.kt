/*
 * Converts TestPlan.TestCase.TestData to and from a flat kotlinx.serialization form, attaching a
 * custom serializer to each nested FHIR type. The two conversions mirror each other on the
 * extension lists: absent lists become empty in the model, and empty lists become null here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestDataSourceSerializer
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so decoding input that lacks it fails instead of producing a value.
 */
@Serializable
public data class TestPlanTestCaseTestDataSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodingSerializer::class)
  var type: Coding,
  @Serializable(ReferenceSerializer::class)
  var content: Reference? = null,
  @Serializable(TestPlanTestCaseTestDataSourceSerializer::class)
  var source: TestPlan.TestCase.TestData.Source? = null
) {
  /**
   * A null extension or modifierExtension list becomes listOf(), so the model never holds a null
   * list.
   */
  public fun toModel(): TestPlan.TestCase.TestData =
    TestPlan.TestCase.TestData(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      content = content,
      source = source
    )

  public companion object {
    // ifEmpty maps an empty list to null, so an empty list and an absent one encode the same way.
    public fun fromModel(model: TestPlan.TestCase.TestData): TestPlanTestCaseTestDataSurrogate =
        TestPlanTestCaseTestDataSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      content = model.content,
      source = model.source
    )
  }
}
