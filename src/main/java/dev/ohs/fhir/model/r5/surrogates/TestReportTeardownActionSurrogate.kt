/*
 * Converts a test report teardown action to and from a flat serializable form. The conversion maps
 * empty extension lists to null and null lists back to empty lists. The operation field is passed
 * through both ways and encoded with the setup action operation serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only operation lacks a default, so decoding input without an "operation" key fails.
 */
@Serializable
public data class TestReportTeardownActionSurrogate(
  @SerialName(value = "id")
  public var id: String? = null,
  @SerialName(value = "extension")
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName(value = "modifierExtension")
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName(value = "operation")
  @Serializable(with = TestReportSetupActionOperationSerializer::class)
  public var operation: TestReport.Setup.Action.Operation,
) {
  /**
   * A missing "extension" key decodes as null and becomes emptyList() here.
   */
  public fun toModel(): TestReport.Teardown.Action = TestReport.Teardown.Action(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    operation = operation,
  )

  public companion object {
    // An empty list becomes null, so converting back with toModel yields an empty list again.
    public fun fromModel(model:
        TestReport.Teardown.Action): TestReportTeardownActionSurrogate =
        TestReportTeardownActionSurrogate(
      id = model.id,
      extension = if (model.extension.isEmpty()) null else model.extension,
      modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
      operation = model.operation,
    )
  }
}
