/*
 * Converts a ConceptMap.Property to and from a flat, kotlinx-serializable form. Following the FHIR
 * JSON convention, each primitive is split into a raw string field and an underscore-prefixed
 * Element field. fromModel flattens the model into these pairs, and toModel rebuilds each typed
 * value from its pair.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConceptMapPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var system: String? = null,
  var _system: Element? = null
) {
  /**
   * code and type must be present: a null from Code.of fails the !! assertion, and a missing type
   * string throws at type!!. Null extension lists come back as empty lists.
   */
  fun toModel(): ConceptMap.Property {
    return ConceptMap.Property(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      uri = Uri.of(uri, _uri),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      type = Enumeration.of(ConceptMap.ConceptMapPropertyType.fromCode(type!!), _type),
      system = Canonical.of(system, _system)
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null to match the constructor defaults. A type whose
     * value is null gives a null type string, which toModel then rejects.
     */
    fun fromModel(model: ConceptMap.Property): ConceptMapPropertySurrogate {
      return ConceptMapPropertySurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        system = model.system?.value,
        _system = model.system?.toElement()
      )
    }
  }
}
