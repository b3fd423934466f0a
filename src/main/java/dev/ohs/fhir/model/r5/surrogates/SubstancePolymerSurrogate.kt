/*
 * Converts a SubstancePolymer model to and from a flat shape that kotlinx.serialization can
 * encode. fromModel splits each primitive wrapper (implicitRules, language, modification) into a
 * raw value field and an underscore-prefixed Element field, and turns empty lists into null.
 * toModel joins each pair again through the wrapper's of factory and turns null lists back into
 * empty ones. A field added in one direction needs a matching entry in the other, or it is dropped
 * on a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The serializer reads this class's property names and SerialName overrides as the encoded keys.
 */
@Serializable
data class SubstancePolymerSurrogate
/**
 * Every parameter defaults to null, so a decoder can leave out any absent key; class_ carries the
 * SerialName class because class is a Kotlin keyword.
 */
internal constructor(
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
  var identifier: Identifier? = null,
  @SerialName("class") var class_: CodeableConcept? = null,
  var geometry: CodeableConcept? = null,
  var copolymerConnectivity: List<CodeableConcept>? = null,
  var modification: String? = null,
  var _modification: Element? = null,
  var monomerSet: List<SubstancePolymer.MonomerSet>? = null,
  var repeat: List<SubstancePolymer.Repeat>? = null,
) {
  // A null list becomes emptyList() here, for example copolymerConnectivity = null gives an empty
  // list, so list fields on the model are never null.
  fun toModel(): SubstancePolymer =
    SubstancePolymer(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier,
      `class` = class_,
      geometry = geometry,
      copolymerConnectivity = copolymerConnectivity ?: emptyList(),
      modification = dev.ohs.fhir.model.r5.String.of(modification, _modification),
      monomerSet = monomerSet ?: emptyList(),
      repeat = repeat ?: emptyList(),
    )

  companion object {
    // ifEmpty { null } maps monomerSet = [] to null, and toModel maps it back to [], so an empty
    // list and a missing one end up the same.
    fun fromModel(model: SubstancePolymer): SubstancePolymerSurrogate =
      SubstancePolymerSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        class_ = model.`class`,
        geometry = model.geometry,
        copolymerConnectivity = model.copolymerConnectivity.ifEmpty { null },
        modification = model.modification?.value,
        _modification = model.modification?.toElement(),
        monomerSet = model.monomerSet.ifEmpty { null },
        repeat = model.repeat.ifEmpty { null },
      )
  }
}
