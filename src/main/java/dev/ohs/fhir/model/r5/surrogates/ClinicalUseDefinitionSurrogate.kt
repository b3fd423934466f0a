/*
 * Converts a ClinicalUseDefinition to and from a flat serializable shape in which each primitive
 * is split into a value field and an underscore-prefixed Element field. toModel rebuilds the model
 * by joining those pairs and turning absent lists into empty ones. fromModel splits them again and
 * turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so kotlinx.serialization can decode input that
 * lacks any key.
 */
@Serializable
internal data class ClinicalUseDefinitionSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var category: List<CodeableConcept>? = null,
  var subject: List<Reference>? = null,
  var status: CodeableConcept? = null,
  var contraindication: ClinicalUseDefinition.Contraindication? = null,
  var indication: ClinicalUseDefinition.Indication? = null,
  var interaction: ClinicalUseDefinition.Interaction? = null,
  var population: List<Reference>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var undesirableEffect: ClinicalUseDefinition.UndesirableEffect? = null,
  var warning: ClinicalUseDefinition.Warning? = null,
) {
  /**
   * The surrogate must hold a type code, because type!! throws NullPointerException when it is
   * null; fromCode then maps that code to the enum.
   */
  fun toModel(): ClinicalUseDefinition {
    return ClinicalUseDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      type =
        Enumeration.of(
          ClinicalUseDefinition.ClinicalUseDefinitionType.fromCode(type!!),
          _type,
        ),
      category = category.orEmpty(),
      subject = subject.orEmpty(),
      status = status,
      contraindication = contraindication,
      indication = indication,
      interaction = interaction,
      population = population.orEmpty(),
      library =
        if (library == null && _library == null) {
          // When only one of library or _library is present, the missing side becomes a list of
          // nulls of the same length, so zip still pairs each value with its Element by position.
          // For example, library ["x","y"] with no _library gives pairs (x,null) and (y,null). If
          // both lists are present, zip stops at the shorter one.
          listOf()
        } else {
          (library ?: _library!!.map { null })
            .zip(_library ?: library!!.map { null }) { first, second ->
              Canonical.of(first, second)!!
            }
        },
      undesirableEffect = undesirableEffect,
      warning = warning,
    )
  }

  companion object {
    /**
     * An empty model list becomes null here, and toModel turns null back into an empty list.
     */
    fun fromModel(model: ClinicalUseDefinition): ClinicalUseDefinitionSurrogate {
      // library is kept only if at least one value is non-null. _library is kept only if at least
      // one element is non-null, and its null entries are then filled with an empty Element() so
      // positions stay aligned. For example, two canonicals where only the second has an element
      // give _library [Element(), e2].
      return ClinicalUseDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        subject = model.subject.takeIf { it.isNotEmpty() },
        status = model.status,
        contraindication = model.contraindication,
        indication = model.indication,
        interaction = model.interaction,
        population = model.population.takeIf { it.isNotEmpty() },
        library = model.library.map { it.value }.takeIf { it.any { it != null } },
        _library =
          model.library
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        undesirableEffect = model.undesirableEffect,
        warning = model.warning,
      )
    }
  }
}
