/*
 * Converts between the SubstanceProtein model and a flat serializable form that follows the FHIR
 * JSON layout. In that layout each primitive is split into a plain value field and an
 * underscore-prefixed Element field that holds its id and extensions. Decoding fills
 * SubstanceProteinSurrogate, and toModel then builds the typed model; encoding starts from
 * fromModel. Meta, Narrative, extensions and subunits are passed through whole and encoded by the
 * serializers named in their annotations.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SubstanceProtein
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceProteinSubunitSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceProteinSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var sequenceType: CodeableConcept? = null,
  var numberOfSubunits: Int? = null,
  var _numberOfSubunits: Element? = null,
  var disulfideLinkage: List<String?>? = null,
  var _disulfideLinkage: List<Element?>? = null,
  var subunit: List<@Serializable(with = SubstanceProteinSubunitSerializer::class) SubstanceProtein.Subunit>? = null,
) {
  /**
   * Null lists become empty through orEmpty, and each value/Element pair is merged by its type's
   * of function. disulfideLinkage is a repeating primitive whose value array and Element array are
   * matched by index. When one array is absent, it is padded with nulls to the other's length. The
   * two are then zipped, which pairs entries by position and stops at the shorter list. Pairs for
   * which String.of yields null are dropped. Example: values ["a","b"] with no _disulfideLinkage
   * gives the pairs ("a",null) and ("b",null).
   */
  fun toModel(): SubstanceProtein =
    SubstanceProtein(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequenceType = sequenceType,
      numberOfSubunits = Integer.of(numberOfSubunits, _numberOfSubunits),
      disulfideLinkage = if (disulfideLinkage == null && _disulfideLinkage == null) emptyList() else (disulfideLinkage ?: List(_disulfideLinkage!!.size) { null }).zip(_disulfideLinkage ?: List(disulfideLinkage!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      subunit = subunit.orEmpty(),
    )

  companion object {
    // Empty model lists are stored as null, so a null list and an empty one give the same
    // surrogate. Both disulfideLinkage arrays are mapped from the same list, so they keep its
    // indexes. Each array is nulled only when all its entries are null. For example, a single
    // entry with a value and no Element keeps the value array and nulls the Element array.
    fun fromModel(model: SubstanceProtein): SubstanceProteinSurrogate =
      SubstanceProteinSurrogate(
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
        sequenceType = model.sequenceType,
        numberOfSubunits = model.numberOfSubunits?.value,
        _numberOfSubunits = model.numberOfSubunits?.toElement(),
        disulfideLinkage = model.disulfideLinkage.map { it.value }.takeIf { it.any { v -> v != null } },
        _disulfideLinkage = model.disulfideLinkage.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        subunit = model.subunit.takeIf { it.isNotEmpty() },
      )
  }
}
