/*
 * Converts contract term asset data between the model class and a flat serializable form that
 * follows the JSON layout, in which each primitive field is split into a value property and an
 * underscore-prefixed Element property holding its id and extensions. Decoding fills the
 * surrogate, and toModel rebuilds the model by rejoining each value with its element and turning
 * absent lists into empty ones. Encoding goes the other way through fromModel, which turns empty
 * lists into null so they are left out of the output.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetContextSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermAssetValuedItemSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermOfferAnswerSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the input simply stays null. Lists of
 * nested types name their serializer on the element type, so each entry is encoded by that
 * serializer.
 */
@Serializable
public data class ContractTermAssetSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var scope: CodeableConcept? = null,
  public var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  public var typeReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var subtype: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = CodingSerializer::class)
  public var relationship: Coding? = null,
  public var context:
    List<@Serializable(with = ContractTermAssetContextSerializer::class) Contract.Term.Asset.Context>? =
    null,
  public var condition: String? = null,
  public var _condition: Element? = null,
  public var periodType:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  public var period: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  public var usePeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  public var text: String? = null,
  public var _text: Element? = null,
  public var linkId: List<String?>? = null,
  public var _linkId: List<Element?>? = null,
  public var answer:
    List<@Serializable(with = ContractTermOfferAnswerSerializer::class) Contract.Term.Offer.Answer>? =
    null,
  public var securityLabelNumber: List<Int?>? = null,
  public var _securityLabelNumber: List<Element?>? = null,
  public var valuedItem:
    List<
      @Serializable(with = ContractTermAssetValuedItemSerializer::class) Contract.Term.Asset.ValuedItem
    >? =
    null,
) {
  // Rebuilds the model asset; list fields that are null become empty lists, and single primitives
  // are made from their value and element pair.
  public fun toModel(): Contract.Term.Asset {
    // Pair each primitive value with its element, padding the missing side with nulls
    val linkIdModel =
      if (linkId == null && _linkId == null) {
        // Neither side was present, so the asset gets no link ids rather than a list of empty
        // entries.
        emptyList()
      } else {
        (linkId ?: List(_linkId!!.size) { null })
          .zip(_linkId ?: List(linkId!!.size) { null })
          .map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! }
          .toList()
      }
    // Same pairing as for linkId; when both lists are present, zip stops at the shorter one, so
    // values of length 3 and elements of length 2 yield only 2 entries.
    val securityLabelNumberModel =
      if (securityLabelNumber == null && _securityLabelNumber == null) {
        // No values and no elements means no security label numbers.
        emptyList()
      } else {
        (securityLabelNumber ?: List(_securityLabelNumber!!.size) { null })
          .zip(_securityLabelNumber ?: List(securityLabelNumber!!.size) { null })
          .map { (value, element) -> UnsignedInt.of(value, element)!! }
          .toList()
      }
    // Single primitives such as condition and text are built with String.of from the value and its
    // element, and are not forced non-null as the list entries are.
    return dev.ohs.fhir.model.r5.Contract.Term.Asset(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      scope = scope,
      type = type ?: emptyList(),
      typeReference = typeReference ?: emptyList(),
      subtype = subtype ?: emptyList(),
      relationship = relationship,
      context = context ?: emptyList(),
      condition = dev.ohs.fhir.model.r5.String.of(condition, _condition),
      periodType = periodType ?: emptyList(),
      period = period ?: emptyList(),
      usePeriod = usePeriod ?: emptyList(),
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
      linkId = linkIdModel,
      answer = answer ?: emptyList(),
      securityLabelNumber = securityLabelNumberModel,
      valuedItem = valuedItem ?: emptyList(),
    )
  }

  // Holds the conversion from the model, the reverse of toModel.
  public companion object {
    /**
     * Flattens a model asset for encoding: empty lists become null so they are omitted. For
     * repeating primitives, the value list is kept only if some value is non-null, and the element
     * list only if some element is non-null, with null gaps filled by a bare Element() so
     * positions still line up. For example, linkId entries with values ["a", null] and elements
     * [null, e] give linkId ["a", null] and _linkId [Element(), e].
     */
    public fun fromModel(model: Contract.Term.Asset): ContractTermAssetSurrogate =
      ContractTermAssetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        scope = model.scope,
        type = model.type.ifEmpty { null },
        typeReference = model.typeReference.ifEmpty { null },
        subtype = model.subtype.ifEmpty { null },
        relationship = model.relationship,
        context = model.context.ifEmpty { null },
        condition = model.condition?.value,
        _condition = model.condition?.toElement(),
        periodType = model.periodType.ifEmpty { null },
        period = model.period.ifEmpty { null },
        usePeriod = model.usePeriod.ifEmpty { null },
        text = model.text?.value,
        _text = model.text?.toElement(),
        linkId = model.linkId.map { it.value }.toList().takeIf { it.any { it != null } },
        _linkId =
          model.linkId
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        answer = model.answer.ifEmpty { null },
        securityLabelNumber =
          model.securityLabelNumber.map { it.value }.toList().takeIf { it.any { it != null } },
        _securityLabelNumber =
          model.securityLabelNumber
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        valuedItem = model.valuedItem.ifEmpty { null },
      )
  }
}
