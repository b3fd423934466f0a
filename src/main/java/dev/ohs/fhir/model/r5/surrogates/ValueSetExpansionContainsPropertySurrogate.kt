/*
 * Converts a ValueSet expansion contains property to and from a flat serializable form: the code
 * is split into its raw string and a separate Element, and the value goes through its own
 * serializer. Empty lists become null on the way out, and null lists become empty on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionContainsPropertyValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetExpansionContainsPropertySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = ValueSetExpansionContainsPropertyValueSerializer::class)
  var value: ValueSet.Expansion.Contains.Property.Value,
  var subProperty: List<ValueSet.Expansion.Contains.Property.SubProperty>? = null,
) {
  companion object {
    /**
     * With takeIf, an empty list and a missing list both end up as null here.
     */
    fun fromModel(model: ValueSet.Expansion.Contains.Property) =
      ValueSetExpansionContainsPropertySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        value = model.value,
        subProperty = model.subProperty.takeIf { it.isNotEmpty() },
      )
  }

  /**
   * The !! throws when Code.of returns null for the stored code and _code pair.
   */
  fun toModel() =
    ValueSet.Expansion.Contains.Property(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      value = value,
      subProperty = subProperty.orEmpty(),
    )
}
