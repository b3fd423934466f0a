/*
 * Converts a ConceptMap group element target property between its model class and a flat
 * serializable form. The code is carried as a plain string in code plus an Element in _code, and
 * empty extension lists are written as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetPropertyValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapGroupElementTargetPropertySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = ConceptMapGroupElementTargetPropertyValueSerializer::class)
  var value: ConceptMap.Group.Element.Target.Property.Value,
) {
  /**
   * Null extension lists become empty lists, and the two code fields are merged back into one
   * Code; the !! throws if Code.of returns null.
   */
  fun toModel(): ConceptMap.Group.Element.Target.Property {
    return ConceptMap.Group.Element.Target.Property(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = Code.of(code, _code)!!,
      value = value,
    )
  }

  companion object {
    /**
     * ifEmpty { null } turns empty extension lists into null, so the serialized output leaves them
     * out.
     */
    fun fromModel(model: ConceptMap.Group.Element.Target.Property): ConceptMapGroupElementTargetPropertySurrogate {
      return ConceptMapGroupElementTargetPropertySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value,
        _code = model.code.toElement(),
        value = model.value,
      )
    }
  }
}
