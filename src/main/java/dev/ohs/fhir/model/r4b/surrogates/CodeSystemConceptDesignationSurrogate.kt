/*
 * Converts a CodeSystem concept designation between its serialized shape and the model class. Each
 * primitive is carried as a raw value plus a companion underscore-prefixed Element. toModel merges
 * each pair, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.CommonLanguages
import kotlinx.serialization.Serializable

@Serializable
internal data class CodeSystemConceptDesignationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = CodingSerializer::class) var use: Coding? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Null extension lists become empty lists. A language code is resolved through
   * CommonLanguages.fromCode and wrapped with its Element. The value is required: the non-null
   * assertion throws if String.of returns null for the value and _value pair.
   */
  fun toModel(): CodeSystem.Concept.Designation {
    return CodeSystem.Concept.Designation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      language = language?.let { Enumeration.of(CommonLanguages.fromCode(it), _language) },
      use = use,
      value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null rather than as empty lists. Language is split into
     * its code and its Element, and each is null when the model has no language.
     */
    fun fromModel(
      model: CodeSystem.Concept.Designation,
    ): CodeSystemConceptDesignationSurrogate {
      return CodeSystemConceptDesignationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        language = model.language?.value?.code,
        _language = model.language?.toElement(),
        use = model.use,
        value = model.value.value,
        _value = model.value.toElement(),
      )
    }
  }
}
