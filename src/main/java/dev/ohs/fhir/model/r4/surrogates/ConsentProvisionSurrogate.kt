/*
 * Converts a Consent.Provision between the model and its flat serializable form. Provisions nest:
 * the provision list uses ConsentProvisionSerializer, so each child runs through this surrogate
 * again. Only type is a split primitive, held as a code string plus _type; the other properties
 * are complex values or lists with their own serializers. class is a Kotlin keyword, so the
 * property and the model argument are written in backticks, while the serialized name stays class.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionActorSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionDataSerializer
import dev.ohs.fhir.model.r4.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Ten properties are lists. Each defaults to null, so after orEmpty an absent array and an empty
 * one give the same model.
 */
@Serializable
internal data class ConsentProvisionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  var actor: List<@Serializable(with = ConsentProvisionActorSerializer::class) Consent.Provision.Actor>? = null,
  var action: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var securityLabel: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var purpose: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var `class`: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = PeriodSerializer::class)
  var dataPeriod: Period? = null,
  var data: List<@Serializable(with = ConsentProvisionDataSerializer::class) Consent.Provision.Data>? = null,
  var provision: List<@Serializable(with = ConsentProvisionSerializer::class) Consent.Provision>? = null,
) {
  /**
   * type is optional: fromCode runs only when a code is present, and a _type without a type is not
   * carried into the model. For example, input with only a period and an empty actor array yields
   * a provision with that period, an empty actor list and no type.
   */
  fun toModel(): Consent.Provision =
    Consent.Provision(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type?.let { Enumeration.of(Consent.ConsentProvisionType.fromCode(it), _type) },
      period = period,
      actor = actor.orEmpty(),
      action = action.orEmpty(),
      securityLabel = securityLabel.orEmpty(),
      purpose = purpose.orEmpty(),
      `class` = `class`.orEmpty(),
      code = code.orEmpty(),
      dataPeriod = dataPeriod,
      data = data.orEmpty(),
      provision = provision.orEmpty(),
    )

  companion object {
    // takeIf turns each empty model list into null, which is the property default. type is split
    // into its code string and its element.
    fun fromModel(model: Consent.Provision): ConsentProvisionSurrogate =
      ConsentProvisionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        period = model.period,
        actor = model.actor.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
        securityLabel = model.securityLabel.takeIf { it.isNotEmpty() },
        purpose = model.purpose.takeIf { it.isNotEmpty() },
        `class` = model.`class`.takeIf { it.isNotEmpty() },
        code = model.code.takeIf { it.isNotEmpty() },
        dataPeriod = model.dataPeriod,
        data = model.data.takeIf { it.isNotEmpty() },
        provision = model.provision.takeIf { it.isNotEmpty() },
      )
  }
}
