/*
 * Converts a device definition's corrective action between its model form and a flat serializable
 * shape in which each primitive value and its element metadata travel as paired fields, such as
 * recall with _recall. toModel rebuilds the model, and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Period has no default, so input without it cannot be decoded.
 */
@Serializable
internal data class DeviceDefinitionCorrectiveActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var recall: Boolean? = null,
  var _recall: Element? = null,
  var scope: String? = null,
  var _scope: Element? = null,
  @Serializable(PeriodSerializer::class) var period: Period,
) {
  /**
   * The non-null assertion on recall throws whenever Boolean.of returns null for the given pair.
   */
  fun toModel(): DeviceDefinition.CorrectiveAction =
    DeviceDefinition.CorrectiveAction(
      id = id,
      extension = (extension ?: emptyList()),
      modifierExtension = (modifierExtension ?: emptyList()),
      recall = dev.ohs.fhir.model.r5.Boolean.of(value = recall, element = _recall)!!,
      scope =
        (scope?.let {
          // The scope code is resolved through fromCode, and _scope is dropped whenever scope is
          // null.
          Enumeration.of(
            value = DeviceDefinition.DeviceCorrectiveActionScope.fromCode(code = it),
            element = _scope,
          )
        })
          ?: (null),
      period = period,
    )

  companion object {
    // Empty extension lists are stored as null, matching the defaults that toModel turns back into
    // empty lists.
    fun fromModel(model: DeviceDefinition.CorrectiveAction): DeviceDefinitionCorrectiveActionSurrogate =
      DeviceDefinitionCorrectiveActionSurrogate(
        id = (model.id)?.let { it },
        extension = (model.extension.ifEmpty { null })?.let { it },
        modifierExtension = (model.modifierExtension.ifEmpty { null })?.let { it },
        recall = model.recall.value,
        _recall = model.recall.toElement()?.let { it },
        scope = model.scope?.value?.code?.let { it },
        _scope = model.scope?.toElement()?.let { it },
        period = model.period.let { it },
      )
  }
}
