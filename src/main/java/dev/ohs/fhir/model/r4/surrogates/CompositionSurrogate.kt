/*
 * Converts a Composition to and from a flat serializable shape. In that shape, each primitive
 * field is held as a plain string plus a sibling underscore-named Element, which is the split FHIR
 * JSON uses for a primitive's value and for its id and extensions. toModel rebuilds the typed
 * primitives and enumerations from those pairs, and fromModel takes them apart again. Lists are
 * null here when empty and empty lists in the model, so a round trip keeps an empty list empty.
 * type is the only constructor parameter without a default, so it must be present for decoding to
 * succeed.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Fields mirror Composition one to one, except that implicitRules, language, status, date, title
 * and confidentiality each take two fields: the raw value and its underscore Element.
 */
@Serializable
public data class CompositionSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var identifier: Identifier? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var type: CodeableConcept,
  public var category: List<CodeableConcept>? = null,
  public var subject: Reference? = null,
  public var encounter: Reference? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var author: List<Reference>? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var confidentiality: String? = null,
  public var _confidentiality: Element? = null,
  public var attester: List<Composition.Attester>? = null,
  public var custodian: Reference? = null,
  public var relatesTo: List<Composition.RelatesTo>? = null,
  public var event: List<Composition.Event>? = null,
  public var section: List<Composition.Section>? = null,
) {
  /**
   * Throws NullPointerException when status is null, and also when the date or title conversion
   * yields null, because of the non-null assertions below; confidentiality, by contrast, may stay
   * absent.
   */
  public fun toModel(): Composition {
    return Composition(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier,
      status = Enumeration.of(
        Composition.CompositionStatus.fromCode(status!!),
        _status,
      ),
      type = this.type,
      category = this.category ?: emptyList(),
      subject = this.subject,
      encounter = this.encounter,
      date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
      author = this.author ?: emptyList(),
      title = dev.ohs.fhir.model.r4.String.of(this.title, this._title)!!,
      confidentiality = this.confidentiality?.let {
        // Built only when the confidentiality string is non-null; otherwise the model field is
        // null and _confidentiality is not read.
        Enumeration.of(
          Composition.V3ConfidentialityClassification.fromCode(it),
          _confidentiality,
        )
      },
      attester = this.attester ?: emptyList(),
      custodian = this.custodian,
      relatesTo = this.relatesTo ?: emptyList(),
      event = this.event ?: emptyList(),
      section = this.section ?: emptyList(),
    )
  }

  public companion object {
    /**
     * The model's status, date and title are read without a null check because they are non-null
     * in Composition, while implicitRules, language and confidentiality are nullable and read
     * through safe calls.
     */
    public fun fromModel(model: Composition): CompositionSurrogate {
      // date is written with toString on the model's date value, and toModel parses it back with
      // FhirDateTime.fromString.
      return CompositionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty {
          // An empty list becomes null, the constructor default, which toModel turns back into an
          // empty list; the same holds for each ifEmpty below.
          null
        },
        extension = model.extension.ifEmpty {
          null
        },
        modifierExtension = model.modifierExtension.ifEmpty {
          null
        },
        identifier = model.identifier,
        status = (model.status.value)?.code,
        _status = model.status.toElement(),
        type = model.type,
        category = model.category.ifEmpty {
          null
        },
        subject = model.subject,
        encounter = model.encounter,
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        author = model.author.ifEmpty {
          null
        },
        title = model.title.value,
        _title = model.title.toElement(),
        confidentiality = (model.confidentiality)?.value?.code,
        _confidentiality = model.confidentiality?.toElement(),
        attester = model.attester.ifEmpty {
          null
        },
        custodian = model.custodian,
        relatesTo = model.relatesTo.ifEmpty {
          null
        },
        event = model.event.ifEmpty {
          null
        },
        section = model.section.ifEmpty {
          null
        },
      )
    }
  }
}
