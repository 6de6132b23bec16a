/*
 * Holds a fixed catalog of the accounting service's resources and looks one up by name. Each
 * resource is described by its REST paths per HTTP verb, an internal name and three insert, update
 * and delete flags. addDefinitions builds one flat string array per resource, the static
 * initializer turns each array into a key/value map stored under its title, and getTable searches
 * those titles and wraps the matching map in a TableInfo. The catalog is one static map shared by
 * every caller; it is filled during class initialization and nothing shown here changes it
 * afterwards. Child entries also name a parent entry and the attribute that holds their rows.
 */
package JalraNia;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

// Table and view definitions for Sage Business Cloud Accounting.
public class SageTableCatalog
 {

	/**
	 * Maps each entry's title to that entry's own map of keys to values, for example "other:get"
	 * to its list of GET paths. It is declared and initialized above the static block, and static
	 * initializers run in source order, so the block finds an existing empty table to fill.
	 * Hashtable accepts no null keys or values, so every title and every value put here must be
	 * non-null.
	 */
	private static Hashtable<String, Hashtable<String, String>> tables = new Hashtable<String, Hashtable<String, String>>();


	// Each entry holds the kind ("TABLE" or "VIEW") followed by key/value pairs.
	private static void addDefinitions(List<String[]> metadata){
	    // Every array must have an odd length: the kind at index 0, then each key at an odd index
	    // followed by its value. The static block reads definition[i + 1] for each odd i, so a key
	    // left without a value would throw ArrayIndexOutOfBoundsException during class
	    // initialization. The trailing comma after the last value adds no element. All values are
	    // strings, so flags are the text "true" or "false". A path list joins several paths with
	    // semicolons; this GET list holds the {id} path and the collection path.
	    metadata.add(new String[]{
  	"TABLE","title","Addresses","description","Query Addresses in Sage Business Cloud Accounting.",
	    "other:post", "/addresses",
	    "other:get", "/addresses/{id};/addresses",
	    "other:internalname", "addresses",
	    "other:delete", "/addresses/{id}",
	    "other:put", "/addresses/{id}",
	    "other:isInsertable", "true",
	    "other:isUpdateable", "true",
	    "other:isDeletable", "true",
		});
	    // Read-only entries like this carry only a GET list and set all three flags to "false".
	    // This list names the collection path before the {id} path, the reverse of Addresses, so
	    // the order of paths inside a list differs from entry to entry.
	    metadata.add(new String[]{
	  	"VIEW","title","AddressRegions","description","Query AddressRegions in Sage Business Cloud Accounting.",
		    "other:get", "/address_regions;/address_regions/{id}",
		    "other:internalname", "addressregions",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","ArtefactStatuses","description","Query ArtefactStatuses in Sage Business Cloud Accounting.",
		    "other:get", "/artefact_statuses;/artefact_statuses/{id}",
		    "other:internalname", "artefactstatuses",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // This GET list has three paths; the third reaches one attachment's file under {id}. A
	    // list is therefore not limited to one item path and one collection path.
	    metadata.add(new String[]{
	  	"TABLE","title","Attachments","description","Query Attachments in Sage Business Cloud Accounting.",
		    "other:post", "/attachments",
		    "other:get", "/attachments/{id};/attachments;/attachments/{id}/file",
		    "other:internalname", "attachments",
		    "other:delete", "/attachments/{id}",
		    "other:put", "/attachments/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","BankAccounts","description","Query BankAccounts in Sage Business Cloud Accounting.",
		    "other:post", "/bank_accounts",
		    "other:get", "/bank_accounts;/bank_accounts/{id}",
		    "other:internalname", "bankaccounts",
		    "other:delete", "/bank_accounts/{id}",
		    "other:put", "/bank_accounts/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // An entry can leave out a verb key entirely, as here where there is no "other:put".
	    // Looking that key up in the stored map then gives null rather than an empty string.
	    // isUpdateable is "false", matching the missing PUT path.
	    metadata.add(new String[]{
	  	"TABLE","title","BankDeposits","description","Query BankDeposits in Sage Business Cloud Accounting.",
	   
		    "other:post", "/bank_deposits",
		    "other:get", "/bank_deposits/{id};/bank_deposits",
		    "other:internalname", "bankdeposits",
		  
		    "other:delete", "/bank_deposits/{id}",
		    
		    "other:isInsertable", "true",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","BankOpeningBalances","description","Query BankOpeningBalances in Sage Business Cloud Accounting.",
		    "other:post", "/bank_opening_balances",
		    "other:get", "/bank_opening_balances;/bank_opening_balances/{id}",
		    "other:internalname", "bankopeningbalances",
		    "other:delete", "/bank_opening_balances/{id}",
		    "other:put", "/bank_opening_balances/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // The opposite case to BankDeposits: this entry has a PUT path but no "other:delete" key,
	    // and isDeletable is "false".
	    metadata.add(new String[]{
	  	"TABLE","title","BankReconciliations","description","Query BankReconciliations in Sage Business Cloud Accounting.",
		    "other:post", "/bank_reconciliations",
		    "other:get", "/bank_reconciliations;/bank_reconciliations/{id}",
		    "other:internalname", "bankreconciliations",
		   
		    "other:put", "/bank_reconciliations/{id}",
		    
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","BankTransfers","description","Query BankTransfers in Sage Business Cloud Accounting.",
		    "other:post", "/bank_transfers",
		    "other:get", "/bank_transfers/{id};/bank_transfers",
		    "other:internalname", "banktransfers",
		    "other:delete", "/bank_transfers/{id}",
		    "other:put", "/bank_transfers/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // A child entry: ischildtable is "true", parenttable holds another entry's title
	    // (OpeningBalanceJournals, added further down), and attributeName names the field that
	    // holds its rows, journal_lines. Its GET list is the same as its parent's, so its rows are
	    // read through the parent's paths. The parent is referred to by its title, the same string
	    // the catalog is keyed by. The order of arrays in the list does not matter for this,
	    // because every entry is stored before getTable can run.
	    metadata.add(new String[]{
	  	"VIEW","title","BaseJournalLine","description","Query BaseJournalLine in Sage Business Cloud Accounting.",
		    "other:get", "/opening_balance_journals;/opening_balance_journals/{id}",
		    "other:internalname", "basejournalline",
		    "other:parenttable", "OpeningBalanceJournals",
		    "other:ischildtable", "true",
		    "other:attributeName", "journal_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});   
	    metadata.add(new String[]{
	  	"VIEW","title","BusinessActivityTypes","description","Query BusinessActivityTypes in Sage Business Cloud Accounting.",
		    "other:get", "/business_activity_types;/business_activity_types/{id}",
		    "other:internalname", "businessactivitytypes",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Businesses has a single GET path and no {id} form, so its path list contains no
	    // semicolon.
	    metadata.add(new String[]{
	  	"VIEW","title","Businesses","description","Query Businesses in Sage Business Cloud Accounting.",
		    "other:get", "/businesses",
		    "other:internalname", "businesses",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // The placeholder in a path is not always {id}: this entry's GET, DELETE and PUT item
	    // paths all use {currency_id}.
	    metadata.add(new String[]{
	  	"TABLE","title","BusinessExchangeRates","description","Query BusinessExchangeRates in Sage Business Cloud Accounting.",
		    "other:post", "/business_exchange_rates",
		    "other:get", "/business_exchange_rates/{currency_id};/business_exchange_rates",
		    "other:internalname", "businessexchangerates",
		    "other:delete", "/business_exchange_rates/{currency_id}",
		    "other:put", "/business_exchange_rates/{currency_id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // The path keys and the three flags are separate strings, and nothing in this class
	    // derives one from the other. This entry is kind VIEW and has isUpdateable "false", yet it
	    // still carries an "other:put" path.
	    metadata.add(new String[]{
	  	"VIEW","title","BusinessSettings","description","Query BusinessSettings in Sage Business Cloud Accounting.",
		    "other:get", "/business_settings",
		    "other:internalname", "businesssettings",
		    "other:put", "/business_settings",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","CoaAccounts","description","Query CoaAccounts in Sage Business Cloud Accounting.",
		 
		    "other:get", "/coa_accounts/{id};/coa_accounts",
		    "other:internalname", "coaaccounts",
		   
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","CoaTemplates","description","Query CoaTemplates in Sage Business Cloud Accounting.",
		    "other:get", "/coa_templates/{id};/coa_templates",
		    "other:internalname", "coatemplates",
		   
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","ContactAllocations","description","Query ContactAllocations in Sage Business Cloud Accounting.",
		    "other:post", "/contact_allocations",
		    "other:get", "/contact_allocations/{id};/contact_allocations",
		    "other:internalname", "contactallocations",
		    "other:delete", "/contact_allocations/{id}",
		    "other:put", "/contact_allocations/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","ContactOpeningBalances","description","Query ContactOpeningBalances in Sage Business Cloud Accounting.",
		    "other:post", "/contact_opening_balances",
		    "other:get", "/contact_opening_balances;/contact_opening_balances/{id}",
		    "other:internalname", "contactopeningbalances",
		    "other:delete", "/contact_opening_balances/{id}",
		    "other:put", "/contact_opening_balances/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","ContactPayments","description","Query ContactPayments in Sage Business Cloud Accounting.",
		    "other:post", "/contact_payments",
		    "other:get", "/contact_payments;/contact_payments/{id}",
		    "other:internalname", "contactpayments",
		    "other:delete", "/contact_payments/{id}",
		    "other:put", "/contact_payments/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // The title and internal name need not follow the path: ContactPeople is served from
	    // contact_persons. Here, as in the entries around it, the internal name is the title in
	    // lower case.
	    metadata.add(new String[]{
	  	"TABLE","title","ContactPeople","description","Query ContactPeople in Sage Business Cloud Accounting.",
		
		    "other:post", "/contact_persons",
		    "other:get", "/contact_persons;/contact_persons/{id}",
		    "other:internalname", "contactpeople",
		    "other:delete", "/contact_persons/{id}",
		    "other:put", "/contact_persons/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","Contacts","description","Query Contacts in Sage Business Cloud Accounting.",
		  
		    "other:post", "/contacts",
		    "other:get", "/contacts/{id};/contacts",
		    "other:internalname", "contacts",
		    "other:delete", "/contacts/{id}",
		    "other:put", "/contacts/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","CorrectiveReasonCodes","description","Query CorrectiveReasonCodes in Sage Business Cloud Accounting.",
		    "other:get", "/corrective_reason_codes;/corrective_reason_codes/{id}",
		    "other:internalname", "correctivereasoncodes",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","Countries","description","Query Countries in Sage Business Cloud Accounting.",
		    "other:get", "/countries;/countries/{id}",
		    "other:internalname", "countries",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","CountryGroups","description","Query CountryGroups in Sage Business Cloud Accounting.",
		    "other:get", "/country_groups;/country_groups/{id}",
		    "other:internalname", "countrygroups",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Another entry whose title differs from its path word: CountryOfRegistrations reads from
	    // countries_of_registration.
	    metadata.add(new String[]{
	  	"VIEW","title","CountryOfRegistrations","description","Query CountryOfRegistrations in Sage Business Cloud Accounting.",
		    "other:get", "/countries_of_registration;/countries_of_registration/{id}",
		    "other:internalname", "countryofregistrations",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});

	    metadata.add(new String[]{
	  	"VIEW","title","Currencies","description","Query Currencies in Sage Business Cloud Accounting.",
		    "other:get", "/currencies/{id};/currencies",
		    "other:internalname", "currencies",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Settings entries such as this are kind TABLE but have no POST or DELETE path. A single
	    // collection path without {id} serves both GET and PUT, so isUpdateable is the only flag
	    // set to "true".
	    metadata.add(new String[]{
	  	"TABLE","title","DatevSettings","description","Query DatevSettings in Sage Business Cloud Accounting.",
		    "other:get", "/datev_settings",
		    "other:internalname", "datevsettings",
		    "other:put", "/datev_settings",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","EmailSettings","description","Query EmailSettings in Sage Business Cloud Accounting.",
		    "other:get", "/email_settings",
		    "other:internalname", "emailsettings",
		    "other:put", "/email_settings",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","EuSalesDescriptions","description","Query EuSalesDescriptions in Sage Business Cloud Accounting.",
		    "other:get", "/eu_sales_descriptions/{id};/eu_sales_descriptions",
		    "other:internalname", "eusalesdescriptions",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","ExchangeRates","description","Query ExchangeRates in Sage Business Cloud Accounting.",
		    "other:get", "/exchange_rates;/exchange_rates/{id}",
		    "other:internalname", "exchangerates",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","FinancialSettings","description","Query FinancialSettings in Sage Business Cloud Accounting.",
		    "other:get", "/financial_settings",
		    "other:internalname", "financialsettings",
		    "other:put", "/financial_settings",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    // This entry has POST and DELETE paths but no PUT path. Insert and delete are "true" and
	    // update is "false".
	    metadata.add(new String[]{
	  	"TABLE","title","HostedArtefactPaymentSettings","description","Query HostedArtefactPaymentSettings in Sage Business Cloud Accounting.",
		    "other:post", "/hosted_artefact_payment_settings",
		    "other:get", "/hosted_artefact_payment_settings;/hosted_artefact_payment_settings/{id}",
		    "other:internalname", "hostedartefactpaymentsettings",
		    "other:delete", "/hosted_artefact_payment_settings/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","InvoiceSettings","description","Query InvoiceSettings in Sage Business Cloud Accounting.",
		    "other:get", "/invoice_settings",
		    "other:internalname", "invoicesettings",
		    "other:put", "/invoice_settings",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","JournalCodes","description","Query JournalCodes in Sage Business Cloud Accounting.",
		    "other:post", "/journal_codes",
		    "other:get", "/journal_codes/{id};/journal_codes",
		    "other:internalname", "journalcodes",
		    "other:delete", "/journal_codes/{id}",
		    "other:put", "/journal_codes/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // Child of Journals, read through the /journals paths. Its attributeName journal_lines is
	    // the same as BaseJournalLine's, so the two child entries differ only by parent, GET list,
	    // title and internal name.
	    metadata.add(new String[]{
	  	"VIEW","title","JournalLine","description","Query JournalLine in Sage Business Cloud Accounting.",
		    "other:get", "/journals;/journals/{id}",
		    "other:internalname", "journalline",
		    "other:parenttable", "Journals",
		    "other:ischildtable", "true",
		    "other:attributeName", "journal_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // The POST list holds two paths, the collection and a reissue action on one journal under
	    // {id}. A POST list can thus mix a create path with an action path. There is no PUT path,
	    // and isUpdateable is "false".
	    metadata.add(new String[]{
	  	"TABLE","title","Journals","description","Query Journals in Sage Business Cloud Accounting.",
		    "other:post", "/journals;/journals/{id}/reissue",
		    "other:get", "/journals;/journals/{id}",
		    "other:internalname", "journals",
		    "other:delete", "/journals/{id}",
			    "other:isInsertable", "true",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","LedgerAccountClassifications","description","Query LedgerAccountClassifications in Sage Business Cloud Accounting.",
		    "other:get", "/ledger_account_classifications/{id};/ledger_account_classifications",
		    "other:internalname", "ledgeraccountclassifications",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","LedgerAccountOpeningBalances","description","Query LedgerAccountOpeningBalances in Sage Business Cloud Accounting.",
		    "other:post", "/ledger_account_opening_balances",
		    "other:get", "/ledger_account_opening_balances;/ledger_account_opening_balances/{id}",
		    "other:internalname", "ledgeraccountopeningbalances",
		    "other:delete", "/ledger_account_opening_balances/{id}",
		    "other:put", "/ledger_account_opening_balances/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // LedgerAccounts has POST and PUT but no "other:delete" key, so isDeletable is "false"
	    // while the other two flags are "true".
	    metadata.add(new String[]{
	  	"TABLE","title","LedgerAccounts","description","Query LedgerAccounts in Sage Business Cloud Accounting.",
		    "other:post", "/ledger_accounts",
		    "other:get", "/ledger_accounts;/ledger_accounts/{id}",
		    "other:internalname", "ledgeraccounts",
		    "other:put", "/ledger_accounts/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","LedgerEntries","description","Query LedgerEntries in Sage Business Cloud Accounting.",
		    "other:get", "/ledger_entries;/ledger_entries/{id}",
		    "other:internalname", "ledgerentries",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","LiveExchangeRates","description","Query LiveExchangeRates in Sage Business Cloud Accounting.",
		    "other:get", "/live_exchange_rates/{id};/live_exchange_rates",
		    "other:internalname", "liveexchangerates",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Besides GET, this entry has only a POST path. Update and delete are both "false".
	    metadata.add(new String[]{
	  	"TABLE","title","MigrationTaxReturns","description","Query MigrationTaxReturns in Sage Business Cloud Accounting.",
		    "other:post", "/migration_tax_returns",
		    "other:get", "/migration_tax_returns/{id};/migration_tax_returns",
		    "other:internalname", "migrationtaxreturns",
		    
		    "other:isInsertable", "true",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // The parent that BaseJournalLine names. Its GET list is exactly the child's GET list. It
	    // has POST and DELETE but no PUT path.
	    metadata.add(new String[]{
	  	"TABLE","title","OpeningBalanceJournals","description","Query OpeningBalanceJournals in Sage Business Cloud Accounting.",
		    "other:post", "/opening_balance_journals",
		    "other:get", "/opening_balance_journals;/opening_balance_journals/{id}",
		    "other:internalname", "openingbalancejournals",
		    "other:delete", "/opening_balance_journals/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","OtherPaymentLineItem","description","Query OtherPaymentLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/other_payments;/other_payments/{id}",
		    "other:internalname", "otherpaymentlineitem",
		    "other:parenttable", "OtherPayments",
		    "other:ischildtable", "true",
		    "other:attributeName", "OtherPayments",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","OtherPayments","description","Query OtherPayments in Sage Business Cloud Accounting.",
		    "other:post", "/other_payments",
		    "other:get", "/other_payments;/other_payments/{id}",
		    "other:internalname", "otherpayments",
		    "other:delete", "/other_payments/{id}",
		    "other:put", "/other_payments/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","PaymentMethods","description","Query PaymentMethods in Sage Business Cloud Accounting.",
		    "other:get", "/payment_methods;/payment_methods/{id}",
		    "other:internalname", "paymentmethods",
		    
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","Products","description","Query Products in Sage Business Cloud Accounting.",
		  
		    "other:post", "/products",
		    "other:get", "/products;/products/{id}",
		    "other:internalname", "products",
		    "other:delete", "/products/{id}",
		    "other:put", "/products/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","ProductSalesPriceTypes","description","Query ProductSalesPriceTypes in Sage Business Cloud Accounting.",
		    "other:post", "/product_sales_price_types",
		    "other:get", "/product_sales_price_types;/product_sales_price_types/{id}",
		    "other:internalname", "productsalespricetypes",
		    "other:delete", "/product_sales_price_types/{id}",
		    "other:put", "/product_sales_price_types/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // This entry and PurchaseInvoiceLineItem both name PurchaseInvoices as parent and share
	    // its GET list. They differ by attributeName: corrections here, invoice_lines there.
	    metadata.add(new String[]{
	  	"VIEW","title","PurchaseCorrectiveInvoice","description","Query PurchaseCorrectiveInvoice in Sage Business Cloud Accounting.",
		
		    "other:get", "/purchase_invoices/{id};/purchase_invoices",
		    "other:internalname", "purchasecorrectiveinvoice",
		    "other:parenttable", "PurchaseInvoices",
		    "other:ischildtable", "true",
		    "other:attributeName", "corrections",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","PurchaseCreditNoteLineItem","description","Query PurchaseCreditNoteLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/purchase_credit_notes;/purchase_credit_notes/{id}",
		    "other:internalname", "purchasecreditnotelineitem",
		    "other:parenttable", "PurchaseCreditNotes",
		    "other:ischildtable", "true",
		    "other:attributeName", "credit_note_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // The POST list puts a release action on one {id} before the collection path.
	    // PurchaseInvoices, SalesCreditNotes and SalesInvoices follow the same pattern.
	    metadata.add(new String[]{
	  	"TABLE","title","PurchaseCreditNotes","description","Query PurchaseCreditNotes in Sage Business Cloud Accounting.",
		    "other:post", "/purchase_credit_notes/{id}/release;/purchase_credit_notes",
		    "other:get", "/purchase_credit_notes;/purchase_credit_notes/{id}",
		    "other:internalname", "purchasecreditnotes",
		    "other:delete", "/purchase_credit_notes/{id}",
		    "other:put", "/purchase_credit_notes/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // Reads invoice lines through the purchase invoice paths, in the same order as the
	    // parent's list: item path first, then collection.
	    metadata.add(new String[]{
	  	"VIEW","title","PurchaseInvoiceLineItem","description","Query PurchaseInvoiceLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/purchase_invoices/{id};/purchase_invoices",
		    "other:internalname", "purchaseinvoicelineitem",
		    "other:parenttable", "PurchaseInvoices",
		    "other:ischildtable", "true",
		    "other:attributeName", "invoice_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","PurchaseInvoices","description","Query PurchaseInvoices in Sage Business Cloud Accounting.",
		    "other:post", "/purchase_invoices/{id}/release;/purchase_invoices",
		    "other:get", "/purchase_invoices/{id};/purchase_invoices",
		    "other:internalname", "purchaseinvoices",
		    "other:delete", "/purchase_invoices/{id}",
		    "other:put", "/purchase_invoices/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // Quick entries have full POST, GET, PUT and DELETE paths, and all three flags are "true".
	    metadata.add(new String[]{
	  	"TABLE","title","PurchaseQuickEntries","description","Query PurchaseQuickEntries in Sage Business Cloud Accounting.",
		    "other:post", "/purchase_quick_entries",
		    "other:get", "/purchase_quick_entries/{id};/purchase_quick_entries",
		    "other:internalname", "purchasequickentries",
		    "other:delete", "/purchase_quick_entries/{id}",
		    "other:put", "/purchase_quick_entries/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","SalesCorrectiveInvoice","description","Query SalesCorrectiveInvoice in Sage Business Cloud Accounting.",
		    "other:get", "/sales_invoices/{id};/sales_invoices",
		    "other:internalname", "salescorrectiveinvoice",
		    "other:parenttable", "SalesArtefactAddress",
		    "other:ischildtable", "true",
		    "other:attributeName", "corrections",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","SalesCreditNoteLineItem","description","Query SalesCreditNoteLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/sales_credit_notes/{id};/sales_credit_notes",
		    "other:internalname", "salescreditnotelineitem",
		    "other:parenttable", "SalesCreditNotes",
		    "other:ischildtable", "true",
		    "other:attributeName", "credit_note_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","SalesCreditNotes","description","Query SalesCreditNotes in Sage Business Cloud Accounting.",
		    "other:post", "/sales_credit_notes/{id}/release;/sales_credit_notes",
		    "other:get", "/sales_credit_notes/{id};/sales_credit_notes",
		    "other:internalname", "salescreditnotes",
		    "other:delete", "/sales_credit_notes/{id}",
		    "other:put", "/sales_credit_notes/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","SalesEstimates","description","Query SalesEstimates in Sage Business Cloud Accounting.",
		    "other:post", "/sales_estimates",
		    "other:get", "/sales_estimates;/sales_estimates/{id}",
		    "other:internalname", "salesestimates",
		    "other:delete", "/sales_estimates/{id}",
		    "other:put", "/sales_estimates/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","SalesQuoteLineItem","description","Query SalesEstimatesQuoteLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/sales_estimates;/sales_estimates/{id}",
		    "other:internalname", "salesquotelineitem",
		    "other:parenttable", "QuoteStatus",
		    "other:ischildtable", "true",
		    "other:attributeName", "estimate_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Child of SalesInvoices, reading invoice_lines through the same two GET paths as its
	    // parent.
	    metadata.add(new String[]{
	  	"VIEW","title","SalesInvoiceLineItem","description","Query SalesInvoiceLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/sales_invoices/{id};/sales_invoices",
		    "other:internalname", "salesinvoicelineitem",
		    "other:parenttable", "SalesInvoices",
		    "other:ischildtable", "true",
		   
		    "other:attributeName", "invoice_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Parent of SalesInvoiceLineItem. Its POST list includes a release action on one {id}
	    // ahead of the collection path.
	    metadata.add(new String[]{
	  	"TABLE","title","SalesInvoices","description","Query SalesInvoices in Sage Business Cloud Accounting.",
		    "other:post", "/sales_invoices/{id}/release;/sales_invoices",
		    "other:get", "/sales_invoices/{id};/sales_invoices",
		    "other:internalname", "salesinvoices",
		    "other:delete", "/sales_invoices/{id}",
		    "other:put", "/sales_invoices/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","SalesQuickEntries","description","Query SalesQuickEntries in Sage Business Cloud Accounting.",
		    "other:post", "/sales_quick_entries",
		    "other:get", "/sales_quick_entries/{id};/sales_quick_entries",
		    "other:internalname", "salesquickentries",
		    "other:delete", "/sales_quick_entries/{id}",
		    "other:put", "/sales_quick_entries/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    // Carries the same title as the earlier estimate-lines array. This one reads quote_lines
	    // through the /sales_quotes paths.
	    metadata.add(new String[]{
	  	"VIEW","title","SalesQuoteLineItem","description","Query SalesQuoteLineItem in Sage Business Cloud Accounting.",
		    "other:get", "/sales_quotes;/sales_quotes/{id}",
		    "other:internalname", "salesquotelineitem",
		    "other:parenttable", "QuoteStatus",
		    "other:ischildtable", "true",
		    "other:attributeName", "quote_lines",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","SalesQuotes","description","Query SalesQuotes in Sage Business Cloud Accounting.",
		    "other:post", "/sales_quotes",
		    "other:get", "/sales_quotes;/sales_quotes/{id}",
		    "other:internalname", "salesquotes",
		    "other:delete", "/sales_quotes/{id}",
		    "other:put", "/sales_quotes/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","Services","description","Query Services in Sage Business Cloud Accounting.",
		    "other:post", "/services",
		    "other:get", "/services;/services/{id}",
		    "other:internalname", "services",
		    "other:delete", "/services/{id}",
		    "other:put", "/services/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","StockItems","description","Query StockItems in Sage Business Cloud Accounting.",
		    "other:post", "/stock_items",
		    "other:get", "/stock_items;/stock_items/{id}",
		    "other:internalname", "stockitems",
		    "other:delete", "/stock_items/{id}",
		    "other:put", "/stock_items/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"TABLE","title","StockMovements","description","Query StockMovements in Sage Business Cloud Accounting.",
		    "other:post", "/stock_movements",
		    "other:get", "/stock_movements;/stock_movements/{id}",
		    "other:internalname", "stockmovements",
		    "other:delete", "/stock_movements/{id}",
		    "other:put", "/stock_movements/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","TaxOffices","description","Query TaxOffices in Sage Business Cloud Accounting.",
		    "other:get", "/tax_offices/{id};/tax_offices",
		    "other:internalname", "taxoffices",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // Updatable only: a PUT path on one {id} with no POST or DELETE, so isUpdateable is the
	    // only "true" flag.
	    metadata.add(new String[]{
	  	"TABLE","title","TaxProfiles","description","Query TaxProfiles in Sage Business Cloud Accounting.",
		    "other:get", "/tax_profiles/{id};/tax_profiles",
		    "other:internalname", "taxprofiles",
		    "other:put", "/tax_profiles/{id}",
		    "other:isInsertable", "false",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "false",
			});
	    // Full create, read, update and delete. Unlike most entries, its GET list names the {id}
	    // path first.
	    metadata.add(new String[]{
	  	"TABLE","title","TaxRates","description","Query TaxRates in Sage Business Cloud Accounting.",
		    "other:post", "/tax_rates",
		    "other:get", "/tax_rates/{id};/tax_rates",
		    "other:internalname", "taxrates",
		    "other:delete", "/tax_rates/{id}",
		    "other:put", "/tax_rates/{id}",
		    "other:isInsertable", "true",
		    "other:isUpdateable", "true",
		    "other:isDeletable", "true",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","TaxReturnFrequencies","description","Query TaxReturnFrequencies in Sage Business Cloud Accounting.",
		    "other:get", "/tax_return_frequencies;/tax_return_frequencies/{id}",
		    "other:internalname", "taxreturnfrequencies",
		  
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","TaxSchemes","description","Query TaxSchemes in Sage Business Cloud Accounting.",
		    "other:get", "/tax_schemes/{id};/tax_schemes",
		    "other:internalname", "taxschemes",
		   
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});

	    // Read-only; its GET list gives the {id} path before the collection path.
	    metadata.add(new String[]{
	  	"VIEW","title","Transactions","description","Query Transactions in Sage Business Cloud Accounting.",
		    "other:get", "/transactions/{id};/transactions",
		    "other:internalname", "transactions",
		
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    metadata.add(new String[]{
	  	"VIEW","title","TransactionTypes","description","Query TransactionTypes in Sage Business Cloud Accounting.",
		    "other:get", "/transaction_types/{id};/transaction_types",
		    "other:internalname", "transactiontypes",
		   
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});
	    // The last array appended. The list keeps the order in which arrays were appended, but
	    // that order does not carry over to lookups, because the Hashtable's key iteration order
	    // is not the insertion order.
	    metadata.add(new String[]{
	  	"VIEW","title","UnallocatedArtefacts","description","Query UnallocatedArtefacts in Sage Business Cloud Accounting.",
		    "other:get", "/unallocated_artefacts/{id};/unallocated_artefacts",
		    "other:internalname", "unallocatedartefacts",
		
		    "other:isInsertable", "false",
		    "other:isUpdateable", "false",
		    "other:isDeletable", "false",
			});	



}
	

	// The catalog is filled once, when the class is first used.
	static {
		// Temporary holder for the raw arrays. Only the per-entry maps built from it are kept in
		// the table, and the list itself is dropped when the block ends.
		List<String[]> definitions = new ArrayList<String[]>();
		// addDefinitions only appends to the list it is given, so it needs a modifiable list. An
		// ArrayList keeps the arrays in the order they were appended.
		addDefinitions(definitions);
		// Turns each array into its own map. Arrays are handled in list order, which decides which
		// one wins when two share a title.
		for (String[] definition : definitions) {
			// A new map for each entry, so no two titles share a map object.
			Hashtable<String, String> pairs = new Hashtable<String, String>();
			// i starts at 1, so the kind at index 0 is never copied and the stored map holds only
			// the title, description and "other:" keys. For example, the Businesses array has 15
			// elements: i takes 1, 3, …, 13, which stores 7 pairs, the last value coming from
			// index 14, and stops at 15. If the same key appeared twice in one array, the later
			// put would replace the earlier value.
			for (int i = 1; i < definition.length; i += 2)
				pairs.put(definition[i], definition[i + 1]);
			// Entries are keyed by the value of their "title" pair. An array without one makes
			// pairs.get return null, and Hashtable then throws NullPointerException; inside static
			// initialization that surfaces as ExceptionInInitializerError and leaves the class
			// unusable. A later array with the same title replaces the earlier map. With the two
			// SalesQuoteLineItem arrays, only the one reading /sales_quotes with quote_lines
			// remains.
			tables.put(pairs.get("title"), pairs);
		}
	}

	/**
	 * The entry of that title, ignoring case; null when there is none.
	 */
	static TableInfo getTable(String name) {
		// A linear scan over every title, in the Hashtable's unspecified key order, that returns
		// the first title ConfigUtils.matchesName accepts. The title is passed first and the
		// requested name second. If more than one title matched a name, which entry is returned
		// would not be fixed by this code.
		for (String title : tables.keySet()) {
			// Builds a new TableInfo on each successful call, passing it the catalog's stored map
			// itself, so two lookups of the same name give two different TableInfo objects over
			// the same map.
			if (ConfigUtils.matchesName(title, name))
				return new TableInfo(tables.get(title));
		}
		// Reached only when no title matches, so callers must handle a null result.
		return null;
	}
}
