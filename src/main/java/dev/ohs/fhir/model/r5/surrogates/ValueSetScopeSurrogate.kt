/*
 * Converts a ValueSet.Scope to and from a flat serializable form in which each string criterion is
 * split into its plain value and a separate underscore-prefixed Element. fromModel builds this
 * form for encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetScopeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var inclusionCriteria: String? = null,
  var _inclusionCriteria: Element? = null,
  var exclusionCriteria: String? = null,
  var _exclusionCriteria: Element? = null,
) {
  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into an empty list. A
     * missing criterion leaves both its value and its Element null.
     */
    fun fromModel(model: ValueSet.Scope): ValueSetScopeSurrogate =
      ValueSetScopeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        inclusionCriteria = model.inclusionCriteria?.value,
        _inclusionCriteria = model.inclusionCriteria?.toElement(),
        exclusionCriteria = model.exclusionCriteria?.value,
        _exclusionCriteria = model.exclusionCriteria?.toElement(),
      )
  }

  /**
   * Each criterion is rebuilt by passing its value and its Element together to String.of.
   */
  fun toModel(): ValueSet.Scope =
    ValueSet.Scope(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      inclusionCriteria = dev.ohs.fhir.model.r5.String.of(value = inclusionCriteria, element = _inclusionCriteria),
      exclusionCriteria = dev.ohs.fhir.model.r5.String.of(value = exclusionCriteria, element = _exclusionCriteria),
    )
}
