/*
 * Converts a TestPlan resource to and from a flat, serializable shape in which each primitive
 * field is split into a raw value plus a separate Element, and each list is either null or
 * non-empty. fromModel walks the model once, taking value and toElement() from each wrapped
 * primitive and turning empty lists into null. toModel reverses this, rebuilding each wrapper with
 * its type's of(value, element) factory and turning null lists into empty ones. The two methods
 * share no state, and each call builds a new object. All properties default to null, so a
 * surrogate may carry only the fields present in its input.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Serializable form of [TestPlan] that keeps each primitive value apart from its `_`-prefixed
 * element; empty lists are written as absent.
 */
@Serializable
data class TestPlanSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var versionAlgorithm: TestPlan.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var category: List<CodeableConcept>? = null,
  var scope: List<Reference>? = null,
  var testTools: String? = null,
  var _testTools: Element? = null,
  var dependency: List<TestPlan.Dependency>? = null,
  var exitCriteria: String? = null,
  var _exitCriteria: Element? = null,
  var testCase: List<TestPlan.TestCase>? = null,
) {
  // Rebuilds the model by pairing each raw value with its underscore-prefixed Element through a
  // wrapper's of factory, choosing String, Uri, Code, Markdown, Boolean, DateTime or Enumeration
  // per field. Lists left null come back as empty lists, so the result never holds a null list.
  // status is required: the !! throws NullPointerException when status is null, even if _status is
  // set, so a surrogate lacking status cannot be converted. The status text goes through
  // PublicationStatus.fromCode, and the date text through FhirDateTime.fromString, before
  // wrapping.
  fun toModel(): TestPlan = TestPlan(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    url = Uri.of(url, _url),
    identifier = identifier.orEmpty(),
    version = dev.ohs.fhir.model.r5.String.of(version, _version),
    versionAlgorithm = versionAlgorithm,
    name = dev.ohs.fhir.model.r5.String.of(name, _name),
    title = dev.ohs.fhir.model.r5.String.of(title, _title),
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
    contact = contact.orEmpty(),
    description = Markdown.of(description, _description),
    useContext = useContext.orEmpty(),
    jurisdiction = jurisdiction.orEmpty(),
    purpose = Markdown.of(purpose, _purpose),
    copyright = Markdown.of(copyright, _copyright),
    copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
    category = category.orEmpty(),
    scope = scope.orEmpty(),
    testTools = Markdown.of(testTools, _testTools),
    dependency = dependency.orEmpty(),
    exitCriteria = Markdown.of(exitCriteria, _exitCriteria),
    testCase = testCase.orEmpty(),
  )

  // Holds the model-to-surrogate direction, so conversion can start from a TestPlan without an
  // existing surrogate, as TestPlanSurrogate.fromModel(plan).
  companion object {
    // Splits each wrapped primitive into value and toElement(), and a null wrapper leaves both
    // halves null. status is read with no null check on the wrapper itself, so _status is always
    // taken from toElement(), while status is null whenever the enumeration holds no value. date
    // is stored as the toString() text of its value. Empty lists become null: a model with no
    // extensions gives extension = null here, and toModel turns that back into an empty list, so
    // lists keep their contents across a round trip.
    fun fromModel(model: TestPlan): TestPlanSurrogate = TestPlanSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeUnless { it.isEmpty() },
      extension = model.extension.takeUnless { it.isEmpty() },
      modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
      url = model.url?.value,
      _url = model.url?.toElement(),
      identifier = model.identifier.takeUnless { it.isEmpty() },
      version = model.version?.value,
      _version = model.version?.toElement(),
      versionAlgorithm = model.versionAlgorithm,
      name = model.name?.value,
      _name = model.name?.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      experimental = model.experimental?.value,
      _experimental = model.experimental?.toElement(),
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      publisher = model.publisher?.value,
      _publisher = model.publisher?.toElement(),
      contact = model.contact.takeUnless { it.isEmpty() },
      description = model.description?.value,
      _description = model.description?.toElement(),
      useContext = model.useContext.takeUnless { it.isEmpty() },
      jurisdiction = model.jurisdiction.takeUnless { it.isEmpty() },
      purpose = model.purpose?.value,
      _purpose = model.purpose?.toElement(),
      copyright = model.copyright?.value,
      _copyright = model.copyright?.toElement(),
      copyrightLabel = model.copyrightLabel?.value,
      _copyrightLabel = model.copyrightLabel?.toElement(),
      category = model.category.takeUnless { it.isEmpty() },
      scope = model.scope.takeUnless { it.isEmpty() },
      testTools = model.testTools?.value,
      _testTools = model.testTools?.toElement(),
      dependency = model.dependency.takeUnless { it.isEmpty() },
      exitCriteria = model.exitCriteria?.value,
      _exitCriteria = model.exitCriteria?.toElement(),
      testCase = model.testCase.takeUnless { it.isEmpty() },
    )
  }
}
