/*
 * Converts a FHIR R5 value set expansion sub-property between its domain model and a flat
 * serializable form. The code primitive travels as a plain string in code and an Element in _code,
 * which is then combined back into one Code. fromModel feeds serialization and toModel rebuilds
 * the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsPropertySubPropertyValueSerializer
import kotlinx.serialization.Serializable

/**
 * Only value has no default, so kotlinx decoding fails with a missing-field error when it is
 * absent.
 */
@Serializable
data class ValueSetExpansionContainsPropertySubPropertySurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var code: String? = null,
    var _code: Element? = null,
    @Serializable(ValueSetExpansionContainsPropertySubPropertyValueSerializer::class)
    var value: ValueSet.Expansion.Contains.Property.SubProperty.Value,
) {
  /**
   * Null lists become empty lists. The non-null assertion throws NullPointerException whenever
   * Code.of yields null.
   */
  fun toModel(): ValueSet.Expansion.Contains.Property.SubProperty =
      ValueSet.Expansion.Contains.Property.SubProperty(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          code = Code.of(code, _code)!!,
          value = value,
      )

  companion object {
    // Empty lists become null, which toModel reverses to empty.
    fun fromModel(
        model: ValueSet.Expansion.Contains.Property.SubProperty,
    ): ValueSetExpansionContainsPropertySubPropertySurrogate =
        ValueSetExpansionContainsPropertySubPropertySurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            code = model.code.value,
            _code = model.code.toElement(),
            value = model.value,
        )
  }
}
