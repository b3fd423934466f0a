/*
 * Converts a FHIR R4 ConceptMap group element target to and from a flat form that
 * kotlinx.serialization can encode. Each primitive is split into a raw value and an
 * underscore-prefixed Element that carries its id and extensions. toModel rebuilds the model from
 * these pairs, and fromModel splits a model back into them. Empty lists become null in the flat
 * form, and null lists become empty in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupElementTargetDependsOnSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.ConceptMapEquivalence
import kotlinx.serialization.Serializable

/**
 * The product list uses the same DependsOn element type and serializer as dependsOn.
 */
@Serializable
data class ConceptMapGroupElementTargetSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var equivalence: String? = null,
  var _equivalence: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var dependsOn:
    List<
      @Serializable(with = ConceptMapGroupElementTargetDependsOnSerializer::class)
      ConceptMap.Group.Element.Target.DependsOn
    >? =
    null,
  var product:
    List<
      @Serializable(with = ConceptMapGroupElementTargetDependsOnSerializer::class)
      ConceptMap.Group.Element.Target.DependsOn
    >? =
    null,
) {
  /**
   * The equivalence field must be set: if it is null, the !! throws a NullPointerException before
   * fromCode runs. Code and String fields are built with their companion of functions from each
   * value and its matching Element.
   */
  fun toModel() =
    with(this) {
      ConceptMap.Group.Element.Target(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        code = Code.of(code, _code),
        display = dev.ohs.fhir.model.r4.String.of(display, _display),
        equivalence =
          Enumeration.of(
            ConceptMapEquivalence.fromCode(equivalence!!),
            _equivalence,
          ),
        comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
        dependsOn = dependsOn ?: emptyList(),
        product = product ?: emptyList(),
      )
    }

  companion object {
    /**
     * The model's equivalence is read without a null check, but its value may be null, which gives
     * a null code. For example, an empty extension list becomes null here, and toModel turns it
     * back into an empty list.
     */
    fun fromModel(model: ConceptMap.Group.Element.Target) =
      with(model) {
        ConceptMapGroupElementTargetSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          code = code?.value,
          _code = code?.toElement(),
          display = display?.value,
          _display = display?.toElement(),
          equivalence = equivalence.value?.code,
          _equivalence = equivalence.toElement(),
          comment = comment?.value,
          _comment = comment?.toElement(),
          dependsOn = dependsOn.ifEmpty { null },
          product = product.ifEmpty { null },
        )
      }
  }
}
