/*
 * Converts a CodeSystem concept between the model and a serializable surrogate. The structure is
 * recursive: nested concepts are serialized with CodeSystemConceptSerializer, so a hierarchy of
 * any depth passes through this same mapping. Designations and properties go through their own
 * serializers. Primitive fields are split into a value and an Element sidecar, and lists switch
 * between null and empty in the two directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptDesignationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptPropertySerializer
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * code is nullable here, but toModel's !! requires Code.of(code, _code) to return a non-null
 * result.
 */
@Serializable
internal data class CodeSystemConceptSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var designation: List<@Serializable(with = CodeSystemConceptDesignationSerializer::class) CodeSystem.Concept.Designation>? = null,
  var property: List<@Serializable(with = CodeSystemConceptPropertySerializer::class) CodeSystem.Concept.Property>? = null,
  var concept: List<@Serializable(with = CodeSystemConceptSerializer::class) CodeSystem.Concept>? = null,
) {
  /**
   * display and definition use the fully qualified FHIR String type because the unqualified String
   * is kotlin.String in this file. Null lists become empty, and the !! on code throws
   * NullPointerException when Code.of returns null.
   */
  fun toModel(): CodeSystem.Concept =
    CodeSystem.Concept(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      display = dev.ohs.fhir.model.r4.String.of(display, _display),
      definition = dev.ohs.fhir.model.r4.String.of(definition, _definition),
      designation = designation.orEmpty(),
      property = property.orEmpty(),
      concept = concept.orEmpty(),
    )

  companion object {
    // model.code is non-null, so its value and sidecar are read without a safe call. The optional
    // display and definition fall back to null, and empty lists, including nested concepts, become
    // null.
    fun fromModel(model: CodeSystem.Concept): CodeSystemConceptSurrogate =
      CodeSystemConceptSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        designation = model.designation.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        concept = model.concept.takeIf { it.isNotEmpty() },
      )
  }
}
